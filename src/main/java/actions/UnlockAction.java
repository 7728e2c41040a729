package actions;

import com.norvarix.coloringbook.adapter.PaintCategoryListAdapter;

import ads.manager.IntCallback;
import app.paint.PaintClickListener;

/**
 * Kind 9: the interstitial shown in place of the unlock video of a list picture; once it is
 * closed (status 1) the picture opens, as one that came from an ad.
 */
public final class UnlockAction implements IntCallback {
    public final int kind;
    public final PaintClickListener listener;
    public final String paintId;
    public final String categoryId;

    public UnlockAction(int kind, PaintClickListener listener, String paintId, String categoryId) {
        this.kind = kind;
        this.listener = listener;
        this.paintId = paintId;
        this.categoryId = categoryId;
    }

    @Override
    public void onAdStatus(int status) {
        if (status == 1) {
            ((PaintCategoryListAdapter) listener.target).goPaint(paintId, categoryId, true);
        }
    }
}
