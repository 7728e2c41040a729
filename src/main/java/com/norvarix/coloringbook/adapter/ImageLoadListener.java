package com.norvarix.coloringbook.adapter;

import android.graphics.drawable.Drawable;

import imageengine.ImageLoadException;
import imagerequest.ImageRequestListener;
import imagesource.ImageDataSource;
import imagetarget.ImageTarget;

/**
 * Watches image loads without acting on them. Both callbacks return false and change no state.
 */
public final class ImageLoadListener implements ImageRequestListener {

    @Override
    public boolean onLoadFailed(ImageLoadException e, Object model, ImageTarget target, boolean isFirstResource) {
        e.getMessage();
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
