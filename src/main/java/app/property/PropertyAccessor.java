package app.property;

import reflect.PropertyRef;

public interface PropertyAccessor extends PropertyGetter {

    void setValue(Object thisRef, PropertyRef property, Object value);
}
