// Stand-in for DivKit's expression warning sender (obfuscated).
package com.yandex.div.core.expression

interface e_2
