package paint;

import android.view.View;
import android.widget.ProgressBar;

import com.norvarix.coloringbook.GameActivity;

/**
 * Moves the painting screen's progress bar by each batch of painted regions. Reaching half of
 * allPathCount hides the reward mark and opens the progress reward, once.
 */
public final class PaintProgressListener implements listeners.PaintProgressListener {

    public final GameActivity activity;

    public final int allPathCount;

    public PaintProgressListener(GameActivity activity, int allPathCount) {
        this.activity = activity;
        this.allPathCount = allPathCount;
    }

    @Override
    public void onPathsPainted(int count) {
        ProgressBar bar = activity.mFinishProgress;
        bar.incrementProgressBy(count);
        if (activity.mProgressReward.getVisibility() == View.VISIBLE
                && bar.getProgress() * 1.0 / allPathCount >= 0.5) {
            activity.mProgressReward.setVisibility(View.INVISIBLE);
            activity.getProgressReward();
        }
    }
}
