// Stand-in for Firebase components' event bus (firebase-components not served): keeps subscribers; no events are published here.
package components;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import events.Subscriber;

public class EventBus implements Subscriber {
    public final Executor defaultChannel;
    private final List<Object> handlers = new ArrayList<>();

    public EventBus(Executor defaultChannel) {
        this.defaultChannel = defaultChannel;
    }

    public synchronized void subscribe(Executor channel, Object handler) {
        handlers.add(handler);
    }
}
