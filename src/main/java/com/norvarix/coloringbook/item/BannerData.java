package com.norvarix.coloringbook.item;

import java.util.ArrayList;
import java.util.List;

/**
 * The library banners (bundled 1.json, served cfg/banner.json), with the picture version stored
 * beside each painting and the versions whose saved paintings are reset.
 */
public class BannerData {
    private static final BannerData INSTANCE = new BannerData();

    private String version;
    private String updateAppVersion;
    private String updatePicVersion;
    private List<BannerItem> datas = new ArrayList<>();

    public static BannerData Instance() {
        return INSTANCE;
    }

    /**
     * Takes over a parsed instance; null (nothing parsed) leaves the current data.
     */
    public void init(BannerData data) {
        if (data == null) {
            return;
        }
        version = data.version;
        updateAppVersion = data.updateAppVersion;
        updatePicVersion = data.updatePicVersion;
        // The library's banner adapter holds this list and is only notified on a refresh: the
        // contents are replaced, so it shows the new banners.
        datas.clear();
        datas.addAll(data.datas);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateAppVersion() {
        return updateAppVersion;
    }

    public void setUpdateAppVersion(String updateAppVersion) {
        this.updateAppVersion = updateAppVersion;
    }

    public String getUpdatePicVersion() {
        return updatePicVersion;
    }

    public void setUpdatePicVersion(String updatePicVersion) {
        this.updatePicVersion = updatePicVersion;
    }

    public List<BannerItem> getDatas() {
        return datas;
    }

    public void setDatas(List<BannerItem> datas) {
        this.datas = datas;
    }

    /**
     * One banner: its image path under the CDN and what a click does (type 1 nothing, 2 promo
     * dialog, 3 paint itemId, 4 open url, 5 buy sku itemId, 6 confirm dialog).
     */
    public static class BannerItem {
        private String banner;
        private int type;
        private String itemId;
        private String url;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
