// Stand-in for the renamed Kotlin KProperty that the property delegates take: the Kotlin type itself.
package reflect;

public interface PropertyRef extends kotlin.reflect.KProperty<Object> {
}
