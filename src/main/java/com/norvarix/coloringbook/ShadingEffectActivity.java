/*
 * Shows the available shading colour pairs as a grid of selectable ShadingEffectView circles and
 * marks the current one. onCreate converts the dp sizes to pixels and registers a global layout
 * listener on the container, since the grid depends on the container's measured width.
 * layoutColorViews places three items per row, and each item gets a click listener carrying its
 * two colours.
 */
package com.norvarix.coloringbook;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norvarix.coloringbook.Views.ShadingEffectView;
import com.norvarix.coloringbook.item.ShadingColors;
import com.norvarix.coloringbook.item.ShadingPainter;

import color.ColorUtil;

public class ShadingEffectActivity extends AppCompatActivity {

    private int mItemWidth;
    private int mSpaceWidth;
    private int mCloNum;
    private int unitWidth;

    public FrameLayout mShadingEffectContainer;
    ViewTreeObserver.OnGlobalLayoutListener mMyOnGlobalLayoutListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shading_effect);
        // Sizes in pixels: a 10 dp unit, a 100 dp item diameter and a 7 dp shadow added to each
        // item's box.
        unitWidth = ColorUtil.dpToPx(this, 10);
        mItemWidth = ColorUtil.dpToPx(this, 100);
        mSpaceWidth = ColorUtil.dpToPx(this, 7);
        mShadingEffectContainer = findViewById(R.id.shading_effect_container);

        mMyOnGlobalLayoutListener = new ShadingLayoutListener(this);
        mShadingEffectContainer.getViewTreeObserver().
                addOnGlobalLayoutListener(mMyOnGlobalLayoutListener);
        findViewById(R.id.shading_image_back).setOnClickListener(new com.adcolony.sdk.ButtonClickListener(this, 12));
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void layoutColorViews() {
        // The gap between items is the width left after three items, split into two inner and two
        // outer gaps. Example: a 1080 px container with 300 px items gives (1080 - 900) / 4 = 45
        // px.
        this.mCloNum = (mShadingEffectContainer.getWidth() - this.mItemWidth * 3) / 4;
        ShadingPainter cp = ShadingColors.Instance().getCurrentPainter(this);

        boolean hasSelected = false;
        int j;
        ShadingEffectView v = null;
        // three items per row, separated and surrounded by equal gaps
        for (j = 0; j < ShadingColors.Instance().getList().size(); ++j) {
            // Column j % 3 and row j / 3 each step by item plus gap, after a leading gap. With 300
            // px items and a 45 px gap, item 4 sits at x = 1 × 345 + 45 = 390 and y = 390.
            int x = ((j % 3) * (this.mItemWidth + this.mCloNum)) + this.mCloNum;
            int y = ((j / 3) * (this.mItemWidth + this.mCloNum)) + this.mCloNum;
            String firstColor = ((ShadingPainter) ShadingColors.Instance().getList().get(j)).first;
            String secondColor = ((ShadingPainter) ShadingColors.Instance().getList().get(j)).second;
            v = new ShadingEffectView(this, null);
            v.setRadius(this.mItemWidth / 2);
            v.setShadowWidth(this.mSpaceWidth);
            v.setUnitWidth(this.unitWidth);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            v.a(Color.parseColor(firstColor), Color.parseColor(secondColor));
            // An item matches the current painter when both colours are equal, ignoring case.
            if (firstColor.equalsIgnoreCase(cp.getFirst()) && secondColor.equalsIgnoreCase(cp.getSecond())) {
                v.setIsShowSelected(true);
                hasSelected = true;
            }
            mShadingEffectContainer.addView(v);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
            // Each box adds the shadow width to the item width, while positions step by item width
            // plus gap only.
            layoutParams.width = mItemWidth + this.mSpaceWidth;
            layoutParams.height = mItemWidth + this.mSpaceWidth;
            layoutParams.setMargins(x, y, 0, 0);
            v.setLayoutParams(layoutParams);
            v.setOnClickListener(new ShadingColorClickListener(this, v, firstColor, secondColor));
        }
        // With no match, the first child is marked selected and redrawn.
        if (!hasSelected) {
            v = (ShadingEffectView) this.mShadingEffectContainer.getChildAt(0);
            v.setIsShowSelected(true);
            v.invalidate();
        }
    }

}
