package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Binds a view to its action: the view shows as pressed while touched, and lifting the finger
 * runs callback.onAction().
 */
public final class TouchHandler implements View.OnTouchListener {

    public View target;

    public AdLoadCallback callback;

    public void bind(View view, AdLoadCallback callback) {
        this.target = view;
        this.callback = callback;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                target.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                target.setPressed(false);
                callback.onAction();
                break;
            case MotionEvent.ACTION_CANCEL:
                target.setPressed(false);
                break;
        }
        return true;
    }
}
