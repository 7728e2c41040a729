/*
 * Opens raw resource resourceId on a background thread and parses it through
 * SvgDocument.fromStream. Back on the main thread, onPostExecute stores the result in the view's
 * mSvgData, then calls doRender.
 */
package com.norvarix.coloringbook.svg;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parses a raw SVG resource off the main thread, then shows it in the view.
 */
public final class ResourceLoadTask extends AsyncTask<Integer, Integer, SvgDocument> {
    public final SVGImageView view;
    public final Context context;
    public final int resourceId;

    public ResourceLoadTask(SVGImageView view, Context context, int resourceId) {
        this.view = view;
        this.context = context;
        this.resourceId = resourceId;
    }

    @Override
    protected final SvgDocument doInBackground(Integer... params) {
        // The stream closes once parsing returns or fails; the execute arguments are not read.
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            return SvgDocument.fromStream(in);
        } catch (SvgParseException | IOException e) {
            Log.e("ResourceLoadTask", "Parse error loading resource " + resourceId, e);
            // On a parse or read failure, null still reaches onPostExecute and is rendered.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(SvgDocument document) {
        view.mSvgData = document;
        view.doRender();
    }
}
