/*
 * Toggles a paint's favorite state on click. It looks the paint id up in UserFavoritesBox, adds
 * the row's data when no entry exists or removes the entry by id when one does, and swaps the
 * holder's icon to match.
 */
package com.norvarix.coloringbook.adapter;

import android.view.View;

import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.item.CommonData;
import com.norvarix.coloringbook.orm.UserFavorites;
import com.norvarix.coloringbook.orm.UserFavoritesBox;

public final class FavoriteClickListener implements View.OnClickListener {

    public final PaintCategoryListAdapter.OilViewHolder holder;
    public final String paintId;
    public final CommonData commonData;

    public FavoriteClickListener(PaintCategoryListAdapter.OilViewHolder holder, String paintId, CommonData commonData) {
        this.holder = holder;
        this.paintId = paintId;
        this.commonData = commonData;
    }

    @Override
    public void onClick(View v) {
        // A null result means the paint is not yet a favorite; this one read decides which way the
        // toggle goes.
        UserFavorites userFavorites = UserFavoritesBox.getUserFavorite(paintId);
        if (userFavorites == null) {
            UserFavoritesBox.addFavorites(commonData);
            // update image
            holder.mFav.setImageResource(R.drawable.ic_fav);
        } else {
            UserFavoritesBox.removeFavorites(paintId);
            // update image
            holder.mFav.setImageResource(R.drawable.ic_un_fav);
        }
    }
}
