package ui.style;

import validation.ValueValidator;

// Class which performs various range validations on a Long value.
public final class LongRangeValidator implements ValueValidator {

    // Stores the range kind identifier to be used for validation.
    public final int rangeKind;

    // Constructor that takes the range kind as an argument.
    public LongRangeValidator(int i) {
        this.rangeKind = i;
    }

    // Method that receives an Object and validates it against the range kind.
    @Override
    public final boolean isValid(Object obj) {
        // Switch statement to handle different range kind validations.
        switch (this.rangeKind) {
            // The input must be a Long; any other type throws ClassCastException, and null throws
            // NullPointerException. Kinds 0 and 1 accept 1..100 inclusive, so 0 fails, 100 passes
            // and 101 fails.
            case 0:
                // Validates if the Long value is between 1 and 100 (inclusive).
                long longValue = ((Long) obj).longValue();
                return longValue > 0 && longValue <= 100;
            case 1:
                // Validates if the Long value is between 1 and 100 (inclusive).
                long longValue2 = ((Long) obj).longValue();
                return longValue2 > 0 && longValue2 <= 100;
            case 2:
                // Validates if the Long value is greater than or equal to 0.
                long longValue3 = ((Long) obj).longValue();
                RangeDefault rangeDefault = RangeSpec.defaultValue;
                return longValue3 >= 0;
            case 3:
                // Validates if the Long value is greater than or equal to 0.
                long longValue4 = ((Long) obj).longValue();
                RangeDefault rangeDefault2 = LimitSpec.defaultValue;
                return longValue4 >= 0;
            // Kind 3, any kind above 3 and any negative kind all fall back to the non-negative
            // check.
            default:
                // Validates if the Long value is greater than or equal to 0.
                long longValue5 = ((Long) obj).longValue();
                RangeDefault rangeDefault3 = LimitSpec.defaultValue;
                return longValue5 >= 0;
        }
    }
}
