// Stand-in for DivKit's evaluable DateTime value type (obfuscated).
package com.yandex.div.evaluable.types

class c_2
