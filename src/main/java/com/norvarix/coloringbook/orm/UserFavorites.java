/*
 * Stored ObjectBox entity for one favorited item: its itemId, the tag and xtag copied from
 * CommonData, and the id assigned by the store, which stays 0 until the first put.
 */
package com.norvarix.coloringbook.orm;

import io.objectbox.annotation.Entity;

@Entity
public class UserFavorites {
    private long id;
    private String itemId;
    private int tag;
    private String xtag;

    public long getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public int getTag() {
        return tag;
    }

    public String getXtag() {
        return xtag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setXtag(String xtag) {
        this.xtag = xtag;
    }
}
