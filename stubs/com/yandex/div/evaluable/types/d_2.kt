// Stand-in for DivKit's evaluable Url value type (obfuscated).
package com.yandex.div.evaluable.types

class d_2
