package com.norvarix.coloringbook.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.Views.ColorPickView;
import com.norvarix.coloringbook.svg.PaletteColor;

import java.util.ArrayList;
import java.util.List;

import ads.manager.PrefsHelper;
import color.ColorUtil;
import listeners.ActionCallback;
import listeners.DismissCallback;

/**
 * The colour strip of the painting screen: one numbered swatch per palette colour not yet
 * finished. A tap picks a colour; a finished colour plays its animation, leaves the strip and,
 * with auto-switch on ("p_auto_switch_color"), the strip picks the next colour itself.
 */
public class ColorPickAdapter extends RecyclerView.Adapter<ColorPickAdapter.ColorPickViewHolder> {

    private final Context mContext;
    private final List<PaletteColor> mColors = new ArrayList<>();
    private String mSelectedColor = "";
    private ActionCallback mPickListener;
    private DismissCallback mFinishListener;
    private RecyclerView mRecyclerView;
    private int mFirstPosition;
    private int mLastPosition;

    public ColorPickAdapter(Context context) {
        this.mContext = context;
    }

    /** Fills the strip with the palette's colours that are not finished. */
    public void initColorList(List<PaletteColor> colors) {
        mColors.clear();
        for (PaletteColor color : colors) {
            if (!color.finished) {
                mColors.add(color);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Refills the strip from the palette once the drawing knows which colours are finished, and
     * returns the colour to select: the picked one while it is still in the strip, else the
     * first one ("" when none is left).
     */
    public String refreashColorList(List<PaletteColor> colors) {
        initColorList(colors);
        if (indexOf(mSelectedColor) < 0) {
            mSelectedColor = mColors.isEmpty() ? "" : mColors.get(0).colorName;
        }
        notifyDataSetChanged();
        return mSelectedColor;
    }

    public void pickColor(String color) {
        mSelectedColor = color;
        notifyDataSetChanged();
    }

    /**
     * Marks the colour finished and plays the finish animation on its swatch; the animation's end
     * hands the colour on to the finished listener. A swatch that is not on screen skips the
     * animation.
     */
    public void finishedColor(String color) {
        int position = indexOf(color);
        if (position < 0) {
            return;
        }
        mColors.get(position).finished = true;
        ColorPickViewHolder holder = mRecyclerView == null ? null
                : (ColorPickViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            if (mFinishListener != null) {
                mFinishListener.onColorPickFinished(color);
            }
            return;
        }
        holder.mFinishListener = mFinishListener;
        LottieAnimationView animationView = new LottieAnimationView(mContext);
        animationView.setAnimation("color_finished.json");
        animationView.setRepeatCount(0);
        holder.mLottieContainer.removeAllViews();
        // Shown before playing: Lottie holds back an animation whose view is not visible.
        holder.mLottieContainer.setVisibility(View.VISIBLE);
        holder.mLottieContainer.addView(animationView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        animationView.addAnimatorListener(new ColorPickAnimatorListener(holder, color));
        animationView.playAnimation();
    }

    /**
     * Takes the finished colour out of the strip. If it was the picked colour and auto-switch is
     * on, the colour now at its place (or the last one) is picked.
     */
    public void realDeletePickColor(String color) {
        int position = indexOf(color);
        if (position < 0) {
            return;
        }
        mColors.remove(position);
        notifyItemRemoved(position);
        if (!color.equalsIgnoreCase(mSelectedColor)) {
            return;
        }
        mSelectedColor = "";
        if (mColors.isEmpty() || !PrefsHelper.getBoolean(mContext, "p_auto_switch_color", true)) {
            return;
        }
        int next = Math.min(position, mColors.size() - 1);
        mSelectedColor = mColors.get(next).colorName;
        notifyDataSetChanged();
        if (mPickListener != null) {
            mPickListener.onColorPicked(mSelectedColor, next, false);
        }
    }

    /** Keeps the first and last visible positions the strip reports after a scroll. */
    public void setFirstLastPosition(int first, int last) {
        this.mFirstPosition = first;
        this.mLastPosition = last;
    }

    public void addColorPickListener(ActionCallback listener) {
        this.mPickListener = listener;
    }

    public void addColorPickFinishedListener(DismissCallback listener) {
        this.mFinishListener = listener;
    }

    /** Drops the colours and listeners when the screen goes. */
    public void clear() {
        mColors.clear();
        mPickListener = null;
        mFinishListener = null;
        mRecyclerView = null;
    }

    private int indexOf(String color) {
        for (int i = 0; i < mColors.size(); i++) {
            if (mColors.get(i).colorName.equalsIgnoreCase(color)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return mColors.size();
    }

    @NonNull
    @Override
    public ColorPickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_pick, parent, false);
        return new ColorPickViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorPickViewHolder holder, int position) {
        PaletteColor paletteColor = mColors.get(position);
        int brush = Color.parseColor(paletteColor.colorName);
        holder.mColorView.setBrushColor(brush);
        holder.mIndexView.setText(String.valueOf(paletteColor.index));
        // Dark numbers on light colours, white on dark ones.
        holder.mIndexView.setTextColor(ColorUtil.brightness(brush) >= 170.0d ? Color.BLACK : Color.WHITE);
        if (paletteColor.colorName.equalsIgnoreCase(mSelectedColor)) {
            if (!holder.mColorView.selecting) {
                holder.mColorView.animateSelected();
            }
        } else {
            holder.mColorView.clearSelected();
        }
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            String picked = mColors.get(at).colorName;
            if (picked.equalsIgnoreCase(mSelectedColor)) {
                return;
            }
            mSelectedColor = picked;
            notifyDataSetChanged();
            if (mPickListener != null) {
                mPickListener.onColorPicked(picked, at, true);
            }
        });
    }

    /** One swatch: the colour, its palette number and the box the finish animation plays in. */
    public static class ColorPickViewHolder extends RecyclerView.ViewHolder {
        public final ColorPickView mColorView;
        public final TextView mIndexView;
        public final ViewGroup mLottieContainer;
        public Object mFinishListener;

        public ColorPickViewHolder(View itemView) {
            super(itemView);
            mColorView = itemView.findViewById(R.id.color_pick_view);
            mIndexView = itemView.findViewById(R.id.tv_color_index);
            mLottieContainer = itemView.findViewById(R.id.fl_color_finish);
        }
    }
}
