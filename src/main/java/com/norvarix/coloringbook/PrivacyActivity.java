/*
 * Shows the privacy policy screen, which can be left only through its controls: back presses are
 * ignored, the policy paragraph is underlined and runs listener action 0 when tapped, and the
 * accept button runs action 1.
 */
package com.norvarix.coloringbook;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class PrivacyActivity extends Activity {

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Setup after the layout is wrapped in a try, so a failure here only prints the error.
        try {
            TextView view = this.findViewById(R.id.privacy_policy_paragraph_2);
            view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            PrivacyClickListener listener = new PrivacyClickListener(this, 0);
            view.setOnClickListener(listener);
            Button button = (Button) this.findViewById(R.id.btn_privacy_policy_i_accept);
            button.setOnClickListener(new PrivacyClickListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
