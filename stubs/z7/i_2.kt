// Stand-in for DivKit's slide transition (obfuscated): a Transition that animates nothing here.
package z7

import android.transition.Transition
import android.transition.TransitionValues

class i_2(private val edge: Any?, private val distance: Float?) : Transition() {
    override fun captureStartValues(transitionValues: TransitionValues) {}
    override fun captureEndValues(transitionValues: TransitionValues) {}
}
