// Stand-in for a DivKit tabs listener type (obfuscated, not served); the app calls none of its members.
package com.yandex.div.internal.widget.tabs;

public interface d_2 {
}
