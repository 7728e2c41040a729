// Stand-in for Firebase components' event subscriber (firebase-components not served).
package events;

public interface Subscriber {
}
