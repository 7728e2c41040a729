/*
 * Registers as the app's Glide module and replaces Glide's disk cache with a BuilderOption built
 * from the given context.
 */
package com.norvarix.coloringbook.http;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

import option.BuilderOption;

public class GlideApp extends AppGlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder registry) {
        registry.setDiskCache(new BuilderOption(context));
    }
}
