/*
 * Glide request listener whose callbacks both return false, so Glide still runs its own failure
 * and success handling for the target.
 */
package com.norvarix.coloringbook.adapter;


import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        e.getMessage();
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
