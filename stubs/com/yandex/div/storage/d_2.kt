// Stand-in for DivKit's DivStorage (obfuscated).
package com.yandex.div.storage

interface d_2
