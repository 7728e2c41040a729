// Stand-in for a DivKit view binder (obfuscated, not served).
package com.yandex.div.core.view2.divs;

public class z_2 {
}
