package confirm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.norvarix.coloringbook.R;

import app.view.ViewCallback;

/**
 * Share-target picker: one row per installed app that accepts the share, plus "Others" (package
 * "com.others", the system's own share). The picture share (appText false) also offers a
 * video switch; the app share (appText true) sends text. The chosen package goes to the
 * callback, then the picker closes.
 */
public class ConfirmDialog extends Dialog {

    private final Activity mActivity;
    private final boolean mAppText;
    private final ViewCallback mCallback;

    public ConfirmDialog(Activity activity, boolean appText, ViewCallback callback) {
        super(activity, R.style.dialog_plain);
        this.mActivity = activity;
        this.mAppText = appText;
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(mActivity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        CheckBox video = new CheckBox(mActivity);
        video.setText("Video");
        if (!mAppText) {
            list.addView(video);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType(mAppText ? "text/plain" : "image/*");
        PackageManager pm = mActivity.getPackageManager();
        for (ResolveInfo info : pm.queryIntentActivities(send, 0)) {
            addRow(list, info.loadLabel(pm), info.activityInfo.packageName, video);
        }
        addRow(list, "Others", "com.others", video);
        setContentView(list);
        setCancelable(true);
    }

    private void addRow(LinearLayout list, CharSequence label, String packageName, CheckBox video) {
        Button row = new Button(mActivity);
        row.setText(label);
        row.setOnClickListener(v -> {
            dismiss();
            mCallback.onPackageToggled(packageName, video.isChecked());
        });
        list.addView(row);
    }
}
