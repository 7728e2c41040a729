/*
 * Base for values carrying an enabled flag fixed at construction.
 */
package app.value;

public abstract class ValueBase {

    public final boolean enabled;

    public ValueBase(boolean enabled) {
        this.enabled = enabled;
    }
}
