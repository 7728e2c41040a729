package com.facebook.internal;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norvarix.coloringbook.svg.ColoringDrawable;
import com.norvarix.coloringbook.svg.MaskItem;

import java.util.List;

/**
 * Main-thread handler of the app's merged callbacks. This part holds the replay of a
 * ColoringDrawable (built with the drawable alone): message 4001 paints the next pending colour
 * and comes back after messageDelay; after the last colour, 4002 tells the AutoPlayListener.
 */
public final class k0_2 extends Handler {
    public final Object target;

    public k0_2(ColoringDrawable drawable) {
        super(Looper.getMainLooper());
        this.target = drawable;
    }

    @Override
    public void handleMessage(Message msg) {
        ColoringDrawable drawable = (ColoringDrawable) target;
        switch (msg.what) {
            case 4001:
                if (drawable.progressCount >= drawable.pendingColors.size()) {
                    sendEmptyMessageDelayed(4002, drawable.messageDelay);
                    return;
                }
                String color = (String) drawable.pendingColors.get(drawable.progressCount++);
                List<MaskItem> items = drawable.document.colorMap.get(color);
                if (items != null) {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(Color.parseColor(color));
                    paint.setStrokeWidth(2.0F);
                    for (MaskItem item : items) {
                        paint.setStyle(Paint.Style.FILL);
                        drawable.mCanvas.drawPath(item.path, paint);
                        paint.setStyle(Paint.Style.STROKE);
                        drawable.mCanvas.drawPath(item.path, paint);
                    }
                }
                drawable.invalidateSelf();
                sendEmptyMessageDelayed(4001, drawable.messageDelay);
                break;
            case 4002:
                if (drawable.paintListener != null) {
                    drawable.paintListener.onFinish();
                }
                break;
        }
    }
}
