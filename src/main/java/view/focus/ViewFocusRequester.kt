package view.focus

import android.view.View

public class ViewFocusRequester(public val ownerView: View) {
    public var focusCallback: FocusCallback? = null
    /**
     * Returns without acting unless a callback is set and the window has focus.
     */
    public fun requestViewFocus(): Unit {
        // if component has no focus callback do not request focus for it
        focusCallback ?: return
        // if current window does not have focus do not request focus for component
        if (!ownerView.hasWindowFocus()) return

        // Focus in touch mode is also enabled, because Android refuses requestFocus in touch mode
        // without it.
        ownerView.isFocusable = true
        ownerView.isFocusableInTouchMode = true
        if (ownerView.isShown) {
            ownerView.requestFocus()
        } else {
            // while the view is hidden but still holds the focus, hand the focus to the root view
            if (ownerView.hasFocus()) {
                val rootView = ownerView.rootView
                rootView?.requestFocus(View.FOCUS_UP)
            }
        }
    }
}
