package com.norvarix.coloringbook.item;

/**
 * One picture tile: its id, badge tag (1 new, 3 promo), extra tag ("video", "hard", or a promo
 * link), where its cover comes from (src 1 bundled assets, 2 server) and its category id (flag).
 */
public class CommonData {
    private String itemId;
    private int tag;
    private String xtag;
    private int src;
    private String flag;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getXtag() {
        return xtag;
    }

    public void setXtag(String xtag) {
        this.xtag = xtag;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
