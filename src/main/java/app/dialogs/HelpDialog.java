/*
 * Full-screen help dialog that loads a bundled HTML page from the app's assets into a WebView and
 * binds the close control to a ButtonClickListener with 17.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norvarix.coloringbook.R;

public final class HelpDialog extends Dialog implements View.OnClickListener {


    public HelpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void show() {
        super.show();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_help);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Any exception while loading the page or binding the close button is only printed, and
        // the remaining steps in the block are skipped.
        try {
            final WebView webView = findViewById(R.id.webView);
            webView.loadUrl("file:///android_asset/sites.google.com/index.html");
            findViewById(R.id.help_close).setOnClickListener(new com.adcolony.sdk.ButtonClickListener(this, 17));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onClick(View v) {
        v.getId();
    }
}
