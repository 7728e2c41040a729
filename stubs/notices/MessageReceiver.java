// Stand-in for an SDK message receiver under a renamed package (source unknown): no SDK runs here, so the message goes nowhere.
package notices;

public class MessageReceiver {
    public static void receive(MessageReceiver receiver, String message) {
    }
}
