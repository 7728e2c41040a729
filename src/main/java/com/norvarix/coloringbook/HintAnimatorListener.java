/*
 * Completes a PropsAnimationTask's reward animation: when it ends, the reward layout is emptied
 * and hidden, the owner's mode is added to hints for kind 1 or to buckets for kind 2, and the
 * label shows the new count. Start, cancel and repeat events are ignored.
 */
package com.norvarix.coloringbook;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import com.norvarix.coloringbook.orm.UserAssetsBox;

public final class HintAnimatorListener implements Animator.AnimatorListener {

    public final PropsAnimationTask owner;

    public final LinearLayout layout;

    public HintAnimatorListener(PropsAnimationTask owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Any error is printed and swallowed, so it cannot throw out of the animator callback.
        try {
            if (layout != null) {
                layout.removeAllViews();
                layout.setVisibility(View.GONE);
            }

            //更新lavHint状态
            if (owner.kind == 1) {
                owner.activity.mFindMskTextView.setText(String.valueOf(UserAssetsBox.updateHint(owner.mode)));
            }
            else if (owner.kind == 2) {
                owner.activity.tvBucketLabel.setText(String.valueOf(UserAssetsBox.updateBucket(owner.mode)));
            }

            // Removing every animator listener, this one included, keeps a later play of the same
            // view from granting the reward a second time.
            owner.animationView.setImageDrawable(null);
            owner.animationView.setImageAssetDelegate(null);
            owner.animationView.removeAllAnimatorListeners();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
