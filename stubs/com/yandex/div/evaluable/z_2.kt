// Stand-in for DivKit's function provider (obfuscated).
package com.yandex.div.evaluable

interface z_2
