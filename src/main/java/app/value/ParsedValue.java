/*
 * Wraps an e_2 or an h4_2 value with the base's enabled flag. kind is 1 for e_2 and 0 for h4_2,
 * chosen by constructor argument order.
 */
package app.value;

import com.yandex.div.core.view2.divs.h4_2;

import kotlin.text.e_2;

public final class ParsedValue extends ValueBase {

    public final Object value;

    public final int kind;

    public ParsedValue(e_2 value, boolean enabled) {
        super(enabled);
        this.kind = 1;
        this.value = value;
    }

    public ParsedValue(boolean enabled, h4_2 value) {
        super(enabled);
        this.kind = 0;
        this.value = value;
    }
}
