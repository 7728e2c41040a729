// Stand-in for a Vungle SDK ad object (Vungle not served): only handed on.
package com.vungle.ads;

public class k0_2 {
}
