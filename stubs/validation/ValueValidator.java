// Stand-in for DivKit's value validator: tells whether a parsed value is allowed.
package validation;

public interface ValueValidator {
    boolean isValid(Object value);
}
