package app.property;

import reflect.PropertyRef;

public interface PropertyGetter {

    Object getValue(Object thisRef, PropertyRef property);
}
