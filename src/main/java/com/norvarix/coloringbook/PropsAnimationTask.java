/*
 * Plays the animation that grants hints (kind 1) or buckets (kind 2) on GameActivity, then grants
 * them. mode picks the picture for the animation's image_0 slot and is also the amount passed to
 * UserAssetsBox. The animation goes into the kind's reward layout and the grant waits for
 * HintAnimatorListener at its end; if that layout is missing, the grant happens at once.
 */
package com.norvarix.coloringbook;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norvarix.coloringbook.orm.UserAssetsBox;
import analytics.Analytics;

public final class PropsAnimationTask implements Runnable {
    public final int mode;

    public final int kind;

    public final GameActivity activity;

    public final LottieAnimationView animationView;

    public PropsAnimationTask(GameActivity activity, int mode, LottieAnimationView animationView, int kind) {
        this.activity = activity;
        this.mode = mode;
        this.animationView = animationView;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // Modes 1, 3 and 6 have their own images, and any other mode, 2 included, uses
            // img_add_two.png. If loading fails the task stops and nothing is granted.
            if (mode == 1)
                animationView.updateBitmap("image_0", Analytics.loadAssetBitmap(activity.getApplicationContext(), "images/img_add_one.png"));
            else if (mode == 3)
                animationView.updateBitmap("image_0", Analytics.loadAssetBitmap(activity.getApplicationContext(), "images/img_add_three.png"));
            else if (mode == 6)
                animationView.updateBitmap("image_0", Analytics.loadAssetBitmap(activity.getApplicationContext(), "images/p6.png"));
            else
                animationView.updateBitmap("image_0", Analytics.loadAssetBitmap(activity.getApplicationContext(), "images/img_add_two.png"));
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        try {
            // Kind 1 uses the hint layout and every other kind uses the bucket layout; a kind
            // other than 1 or 2 can still play there but grants nothing at the end.
            LinearLayout layout = kind == 1 ? (LinearLayout) activity.findViewById(R.id.ad_play_hint_ll) : activity.findViewById(R.id.ad_play_bucket_ll);
            animationView.addAnimatorListener(new HintAnimatorListener(this, layout));

            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
                layout.addView(animationView);
                animationView.playAnimation();
            }
            else {
                //更新lavHint状态
                if (kind == 1) {
                    activity.mFindMskTextView.setText(String.valueOf(UserAssetsBox.updateHint(mode)));
                }
                else if (kind == 2) {
                    activity.tvBucketLabel.setText(String.valueOf(UserAssetsBox.updateBucket(mode)));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
