// Stand-in for a DivKit tabs helper (obfuscated, not served).
package com.yandex.div.internal.widget.tabs;

public class l_2 {
}
