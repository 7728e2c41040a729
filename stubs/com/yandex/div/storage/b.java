// Stand-in for DivKit's storage (obfuscated, not served).
package com.yandex.div.storage;

public class b {
}
