/*
 * Reports a failed Glide image load for a fixed URL through CommonUtils.reportCoverFailure, and
 * ignores successful loads.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import app.util.CommonUtils;

public final
class FailureReporter implements RequestListener {

    public final String url;

    public final Context context;


    /**
     * The third argument is accepted but not stored.
     */
    public FailureReporter(String url, Activity activity, String s) {
        this.url = url;
        this.context = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target,
                                boolean isFirstResource) {
        CommonUtils.reportCoverFailure(e, url, context);
        // Returning false lets Glide carry on with its normal failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target,
                                   DataSource dataSource,
                                   boolean isFirstResource) {
        // Returning false leaves delivery of the resource to Glide and the target.
        return false;
    }
}
