// Stand-in for a Vungle SDK ad listener (Vungle not served): only handed on.
package com.vungle.ads;

public class d1_2 {
}
