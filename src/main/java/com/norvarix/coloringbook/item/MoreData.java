package com.norvarix.coloringbook.item;

/**
 * One app of the "more apps" list (bundled 3.json, served more.json): package, store or tracking
 * link (may hold {mt_gaid}) and image path under the CDN.
 */
public class MoreData {
    private String packageName;
    private String link;
    private String image;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
