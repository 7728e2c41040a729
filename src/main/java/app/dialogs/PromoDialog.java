/*
 * Non-cancellable promo dialog built from one data string. onCreate binds the close and link taps
 * to LinkClickListener with index 0 and 1. It also loads the same string into the image view as a
 * bitmap through Glide, reporting to an ImageRequestListener. LinkClickListener later reads
 * linkData, activity and webView from this dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norvarix.coloringbook.R;

public final class PromoDialog extends BaseDialog {
    public final String linkData;
    public final Activity activity;
    public View closeButton;
    public LinearLayout linkButton;
    public WebView webView;

    public PromoDialog(Activity activity, String data) {
        super(activity);
        linkData = data;
        this.activity = activity;
    }

    public static void dismissFromListener(PromoDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_layout_nebulas);
        // Back presses and outside taps do not close the dialog; the close button does, through
        // dismissFromListener.
        setCancelable(false);
        closeButton = findViewById(R.id.btn_close);
        webView = (WebView) findViewById(R.id.webView);
        linkButton = findViewById(R.id.link_button);
        closeButton.setOnClickListener(new LinkClickListener(this, 0));
        linkButton.setOnClickListener(new LinkClickListener(this, 1));
        ImageView dataImage = findViewById(R.id.promo_image);
        // bitmap request with the same placeholder and error image
        RequestBuilder<Bitmap> request = Glide.with(dataImage).asBitmap()
                .error(R.drawable.image_error)
                .placeholder(R.drawable.image_error);
        request.listener(new app.ui.ImageRequestListener(this.linkData, this.activity, 1))
                .load(this.linkData)
                .into(dataImage);
    }

    @Override
    public final void show() {
        super.show();
    }

}
