/*
 * Mutable holder for one data request: target class, event names, file name, context, detail text
 * and callback.
 */
package app.ui;

import android.content.Context;

public final
class RequestInfo {
    public Class targetClass;
    public String eventName;
    public String eventId;
    public String datName;
    public Context context;
    public String detail;
    public ResponseCallback callback;
}
