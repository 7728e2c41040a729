package app.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import app.engine.LoadFailure;
import app.loader.LoadListener;
import app.source.DataOrigin;
import app.target.LoadTarget;
import app.util.CommonUtils;

/**
 * Reports load failures for a source that is either a Uri or a String, as chosen by kind; ready
 * resources are ignored.
 */
public final
class ImageRequestListener implements LoadListener {

    public final int kind;

    public final Comparable source;
    public final Context context;

    public ImageRequestListener(Comparable source, Activity context, int kind) {
        this.kind = kind;
        this.source = source;
        this.context = context;
    }

    @Override
    public boolean onLoadFailed(LoadFailure e, Object model, LoadTarget target,
                                boolean isFirstResource) {
        // Kind 0 requires source to be a Uri and reports its path. Any other kind requires a
        // String, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                CommonUtils.reportCoverFailure(e, ((Uri) source).getPath(), context);
                break;
            default:
                CommonUtils.reportCoverFailure(e, (String) source, context);
                break;
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, LoadTarget target,
                                   DataOrigin dataSource,
                                   boolean isFirstResource) {
        return false;
    }

}
