// Stand-in for an obfuscated DivKit widget: swipeOutCallback runs when its swipe-out animation ends (AnimationEndListener code 11).
package com.yandex.div.core.view2.divs.widgets

class a0_2 {
    @JvmField
    var swipeOutCallback: (() -> Unit)? = null
}
