package com.norvarix.coloringbook.item;

/**
 * EventBus event of a data change: action names what changed ("com.receive.category.data",
 * "com.receive.data.fail", ...), target the canonical name of the data class concerned; a failure
 * also carries the analytics event name (dotName) and its message.
 */
public class DataResponseEvent {
    private final String action;
    private final String target;
    private final String dotName;
    private final String msg;
    private final boolean success;

    public DataResponseEvent(String action) {
        this(action, null);
    }

    public DataResponseEvent(String action, String target) {
        this(action, null, null, true, target);
    }

    public DataResponseEvent(String action, String dotName, String msg, boolean success, String target) {
        this.action = action;
        this.dotName = dotName;
        this.msg = msg;
        this.success = success;
        this.target = target;
    }

    public String getAction() {
        return action;
    }

    public String getTarget() {
        return target;
    }

    public String getDotName() {
        return dotName;
    }

    public String getMsg() {
        return msg;
    }
}
