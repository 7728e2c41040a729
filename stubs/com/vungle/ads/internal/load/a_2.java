// Stand-in for a Vungle SDK load result (Vungle not served): only handed on.
package com.vungle.ads.internal.load;

public class a_2 {
}
