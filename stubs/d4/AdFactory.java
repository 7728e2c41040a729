// Stand-in for factory.AdFactory under its other renamed package (app/perf): the same type.
package d4;

public interface AdFactory extends factory.AdFactory {
}
