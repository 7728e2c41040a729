package androidx.navigation;

import android.view.View;

import com.norvarix.coloringbook.fragment.LibBannerAdapter;

/**
 * Kind 1: a click on the library's banner at position hands it to the fragment.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final LibBannerAdapter adapter;
    public final int position;
    public final int kind;

    public BannerClickListener(LibBannerAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.doBannerClick(position);
    }
}
