// Stand-in for DivKit's change-bounds transition data (obfuscated): g is its edge expression.
package ui.style

import com.yandex.div.json.expressions.f_2

class uh(@JvmField val g: f_2<Any>)
