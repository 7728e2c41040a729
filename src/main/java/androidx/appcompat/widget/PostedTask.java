package androidx.appcompat.widget;

import com.bumptech.glide.Glide;
import com.norvarix.coloringbook.MainActivity;
import com.norvarix.coloringbook.item.DataResponseEvent;

import app.dialogs.ClaimFinishDialog;
import paint.PaintingDialog;

/**
 * A delayed or background task; kind says what target is. 18: sends a failed server request again
 * (DataResponseEvent); 19: after a painting was deleted, clears Glide's disk cache, which still
 * holds its preview file under the same path (PaintingDialog; run on a background thread, as Glide
 * requires); 20: closes the claim dialog once every tile is claimed (ClaimFinishDialog).
 */
public final class PostedTask implements Runnable {
    public final Object target;
    public final int kind;

    public PostedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                MainActivity.dispatchRequestFail((DataResponseEvent) target);
                break;
            case 19:
                Glide.get(((PaintingDialog) target).getContext()).clearDiskCache();
                break;
            default:
                ((ClaimFinishDialog) target).dismiss();
                break;
        }
    }
}
