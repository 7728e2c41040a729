// Stand-in for an SDK result handler under a renamed package (source unknown): no SDK runs here, so nothing takes the value.
package results;

public class ValueHandler {
    public static void accept(ValueHandler handler, java.io.Serializable value) {
    }
}
