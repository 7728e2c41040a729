// Stand-in for AppMetrica's billing period (AppMetrica not served): an ISO-8601 period such as "P1M" read as a count and a unit.
package io.appmetrica.analytics.billinginterface.internal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Period {
    private static final Pattern ISO = Pattern.compile("P(\\d+)([DWMY])");

    public final int number;
    public final char unit;

    public Period(int number, char unit) {
        this.number = number;
        this.unit = unit;
    }

    /** The period a store string names, or null when it is empty or not a single count and unit. */
    public static Period parse(String value) {
        Matcher m = value == null ? null : ISO.matcher(value);
        return m != null && m.matches() ? new Period(Integer.parseInt(m.group(1)), m.group(2).charAt(0)) : null;
    }
}
