package com.google.android.material.behavior

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.ViewCompat
import app.dialogs.CompletedDialog
import com.google.android.material.internal.u_2
import com.google.android.material.progressindicator.e_2
import com.google.android.material.textfield.o_2
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.norvarix.coloringbook.GameActivity
import com.yandex.div.core.view2.divs.widgets.a0_2
import reveal.CircularRevealView

/**
 * c must match the type each code b expects, or the cast throws ClassCastException when the event
 * fires.
 */
class a_2 constructor(
    @JvmField val c: Any,
    @JvmField val b: Int
) : AnimatorListenerAdapter() {

    /**
     * A bare View gets code 10, which resets translationY and clip bounds when the animation ends.
     */
    constructor(view: View) : this(view, 10)

    override fun onAnimationEnd(animation: Animator) {
        when (b) {
            0 -> { // HideBottomViewOnScrollBehavior
                val behavior = c as HideBottomViewOnScrollBehavior<*>
                behavior.currentAnimator = null
            }

            1 -> {
                val frameLayout = c as CircularRevealView
                frameLayout.destroyCircularRevealCache()
            }

            2 -> {
                val tv = c as u_2
                // b is cleared only if it is still this animation, so a newer animator assigned in
                // the meantime stays.
                if (tv.b === animation) {
                    tv.b = null
                }
            }

            6 -> {
                val indicator = c as o_2
                indicator.c!!.isChecked = indicator.k
                indicator.q.start()
            }

            7 -> {
                val behavior: ExpandableTransformationBehavior = c as ExpandableTransformationBehavior
                behavior.currentAnimation = null
            }

            8 -> {
                super.onAnimationEnd(animation)
                val activity: GameActivity = c as GameActivity
                activity.hiddenGiftBox()
            }

            9 -> {
                super.onAnimationEnd(animation)
                val dialog = c as CompletedDialog
                dialog.handler.sendEmptyMessageDelayed(3, 20)
            }

            10 -> {
                val v = c as View
                v.translationY = 0f
                ViewCompat.setClipBounds(v, null)
            }

            11 -> {
                val v = c as a0_2
                // The callback is optional, and nothing happens when it is null.
                v.swipeOutCallback?.invoke()
            }

            else -> {
                // Codes without an end action fall through to the adapter's default.
                return super.onAnimationEnd(animation)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (b) {
            // Code 1 builds the reveal cache at start and destroys it at end, so each animation
            // pairs them.
            1 -> {
                val frameLayout = c as CircularRevealView
                frameLayout.buildCircularRevealCache()
            }

            8 -> { // GameActivity
                super.onAnimationStart(animation)
            }

            else -> {
                return super.onAnimationStart(animation)
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        when (b) {
            3 -> {
                super.onAnimationRepeat(animator)
                val f = (c as e_2).f
                throw NullPointerException()
            }

            4 -> {
                super.onAnimationRepeat(animator)
                android.support.v4.media.e_2.z(c)
                android.support.v4.media.e_2.z(c)
                throw NullPointerException()
            }

            5 -> {
                super.onAnimationRepeat(animator)
                android.support.v4.media.e_2.z(c)
                android.support.v4.media.e_2.z(c)
                throw NullPointerException()
            }

            else -> {
                return super.onAnimationRepeat(animator)
            }
        }


    }

    override fun onAnimationResume(animator: Animator) {
        when (b) {
            9 -> {
                super.onAnimationResume(animator)
            }



            else -> {
                return super.onAnimationResume(animator)
            }
        }
    }
}
