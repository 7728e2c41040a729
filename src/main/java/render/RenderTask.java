package render;

import app.ui.CallbackHub;

import com.norvarix.coloringbook.svg.SVGImageView;

/**
 * Posted to the main looper once a page is parsed: shows it in the view the hub holds. The tree
 * builds only kind 1.
 */
public final class RenderTask implements Runnable {
    public final CallbackHub hub;

    public RenderTask(CallbackHub hub, int kind) {
        this.hub = hub;
    }

    @Override
    public final void run() {
        ((SVGImageView) hub.target).doRender();
    }
}
