// Stand-in for the Vungle SDK's error (Vungle not served): a code and a message.
package com.vungle.ads;

public class h3_2 extends Exception {
    public final int code;

    public h3_2(int code, String message) {
        super(message);
        this.code = code;
    }
}
