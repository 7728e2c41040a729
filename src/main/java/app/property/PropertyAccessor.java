/*
 * Adds writing to PropertyGetter, for delegated properties that can be set.
 */
package app.property;

import kotlin.reflect.KProperty;

public interface PropertyAccessor extends PropertyGetter {

    void setValue(Object thisRef, KProperty<?> property, Object value);
}
