// Stand-in for an SDK event pool: listeners by event name.
package events

import java.util.LinkedList

class EventPool {
    @JvmField
    val listeners = HashMap<String?, LinkedList<Any?>>()
}
