package app.ui;

import android.app.Activity;
import android.content.Context;

import app.engine.LoadFailure;
import app.loader.LoadListener;
import app.source.DataOrigin;
import app.target.LoadTarget;
import app.util.CommonUtils;

/**
 * Reports each load failure against the fixed url and does nothing on success.
 */
public final
class FailureReporter implements LoadListener {

    public final String url;

    public final Context context;


    /**
     * Parameter s is not stored; the activity is kept as the context for reporting.
     */
    public FailureReporter(String url, Activity activity, String s) {
        this.url = url;
        this.context = activity;
    }

    @Override
    public boolean onLoadFailed(LoadFailure e, Object model, LoadTarget target,
                                boolean isFirstResource) {
        CommonUtils.reportCoverFailure(e, url, context);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, LoadTarget target,
                                   DataOrigin dataSource,
                                   boolean isFirstResource) {
        return false;
    }
}
