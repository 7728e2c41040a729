// Stand-in for a Unity Ads internal (Unity Ads not served): no ad network is reached, so this hook DispatchRunnable posts does nothing.
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(Integer id, String value) {
    }
}
