/*
 * Reads a delegated property's value, given its receiver and KProperty.
 */
package app.property;

import kotlin.reflect.KProperty;

public interface PropertyGetter {

    Object getValue(Object thisRef, KProperty<?> property);
}
