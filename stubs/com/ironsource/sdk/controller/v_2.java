// Stand-in for an IronSource SDK internal (IronSource not served): no ad network is reached, so this hook DispatchRunnable posts does nothing.
package com.ironsource.sdk.controller;

public class v_2 {
    public static void i(v_2 controller, String value) {
    }
}
