// Stand-in for DivKit's scale transition (obfuscated): a Transition that animates nothing here.
package z7

import android.transition.Transition
import android.transition.TransitionValues

class g_2(private val scale: Float) : Transition() {
    override fun captureStartValues(transitionValues: TransitionValues) {}
    override fun captureEndValues(transitionValues: TransitionValues) {}
}
