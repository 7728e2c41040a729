/*
 * Sends Animator callbacks to an action chosen by kind: a listed kind casts target to its expected
 * type and clears or triggers state on it. Kinds with no case fall through to the adapter's empty
 * defaults. Kind 1 spans both start and end, building a reveal cache on start and destroying it on
 * end. The single-View constructor fixes kind 10.
 */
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
 * target must match the type each code kind expects, or the cast throws ClassCastException when
 * the event fires.
 */
class AnimationEndListener constructor(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : AnimatorListenerAdapter() {

    /**
     * Kind 10 casts target to View, so this constructor always pairs the kind with a matching
     * target.
     */
    constructor(view: View) : this(view, 10)

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> { // HideBottomViewOnScrollBehavior
                val behavior = target as HideBottomViewOnScrollBehavior<*>
                behavior.currentAnimator = null
            }

            1 -> {
                // Drops the cache that the kind 1 branch of onAnimationStart built for this same
                // animation.
                val frameLayout = target as CircularRevealView
                frameLayout.destroyCircularRevealCache()
            }

            2 -> {
                val tv = target as u_2
                // Identity check: b is cleared only while it still refers to this animator, so a
                // newer animator stored in b in the meantime is kept.
                if (tv.b === animation) {
                    tv.b = null
                }
            }

            6 -> {
                val indicator = target as o_2
                // c!! throws NullPointerException if c is null when the animation ends; otherwise
                // c's checked state is copied from k before q starts.
                indicator.c!!.isChecked = indicator.k
                indicator.q.start()
            }

            7 -> {
                val behavior: ExpandableTransformationBehavior = target as ExpandableTransformationBehavior
                behavior.currentAnimation = null
            }

            8 -> {
                // super is the adapter's empty method, so this call adds nothing before
                // hiddenGiftBox runs.
                super.onAnimationEnd(animation)
                val activity: GameActivity = target as GameActivity
                activity.hiddenGiftBox()
            }

            9 -> {
                super.onAnimationEnd(animation)
                val dialog = target as CompletedDialog
                // Posts an empty message with what = 3 to the dialog's handler, delivered no
                // sooner than 20 ms later.
                dialog.handler.sendEmptyMessageDelayed(3, 20)
            }

            10 -> {
                val v = target as View
                // Resets the vertical offset to 0 and removes the clip bounds, so the view draws
                // at its layout position without clipping.
                v.translationY = 0f
                ViewCompat.setClipBounds(v, null)
            }

            11 -> {
                val v = target as a0_2
                // swipeOutCallback is nullable; when it is unset, the end event does nothing.
                v.swipeOutCallback?.invoke()
            }

            else -> {
                return super.onAnimationEnd(animation)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            1 -> {
                val frameLayout = target as CircularRevealView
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
        when (kind) {
            3 -> {
                super.onAnimationRepeat(animator)
                val f = (target as e_2).f
                throw NullPointerException()
            }

            4 -> {
                super.onAnimationRepeat(animator)
                throw NullPointerException()
            }

            5 -> {
                super.onAnimationRepeat(animator)
                throw NullPointerException()
            }

            else -> {
                return super.onAnimationRepeat(animator)
            }
        }


    }

    override fun onAnimationResume(animator: Animator) {
        when (kind) {
            9 -> {
                super.onAnimationResume(animator)
            }



            else -> {
                return super.onAnimationResume(animator)
            }
        }
    }
}
