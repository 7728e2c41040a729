// Stand-in for DivKit's evaluable Color value type (obfuscated).
package com.yandex.div.evaluable.types

class a_2
