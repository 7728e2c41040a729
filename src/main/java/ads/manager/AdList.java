/*
 * Pairs an item list, kept by reference, with a cursor position that starts at 0.
 */
package ads.manager;

import java.util.ArrayList;
import java.util.List;

import adsource.AdItemSource;

public final class AdList implements AdItemSource {
    public int position;
    public final List items;

    public AdList(ArrayList arrayList) {
        this.position = 0;
        this.items = arrayList;
    }
}
