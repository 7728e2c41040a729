// Stand-in for a Vungle SDK internal (Vungle not served): only handed on.
package com.vungle.ads.internal;

public class y_2 {
}
