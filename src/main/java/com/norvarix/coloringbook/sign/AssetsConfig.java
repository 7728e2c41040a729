package com.norvarix.coloringbook.sign;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.norvarix.coloringbook.item.AppConfig;
import com.norvarix.coloringbook.item.BannerData;
import com.norvarix.coloringbook.item.CategoryData;

import app.ui.PendingQueue;
import app.util.CommonUtils;

/**
 * Loads the server answers cached under files/config (CallbackHub writes each under its file name)
 * into the data singletons, so the last answer serves until a new one arrives. A missing file
 * leaves the defaults, and the lists still empty then come from the bundled assets.
 */
public class AssetsConfig {

    /**
     * At start, before the ads are set up: registers the three server requests and loads the
     * cached cfg/config.json.
     */
    public static void initConfig(Context context) {
        PendingQueue queue = PendingQueue.getInstance();
        queue.add(context, AppConfig.class, "config.json", "getConfig", "com.receive.modify.ui", "config_load_fail");
        queue.add(context, BannerData.class, "banner.json", "listMainBanner", "com.receive.category.banner.data", "banner_load_fail");
        queue.add(context, CategoryData.class, "all.json", "listCategories", "com.receive.category.data", "list_load_fail");
        load(context, AppConfig.class, "config.json");
    }

    /**
     * On entering the main screen: the cached cfg/banner.json and cfg/all.json.
     */
    public static void getConfig(Context context) {
        load(context, BannerData.class, "banner.json");
        load(context, CategoryData.class, "all.json");
    }

    /**
     * Parses files/config/<datName> as target and hands it to target's singleton. False when the
     * file is missing or empty.
     */
    public static boolean load(Context context, Class target, String datName) {
        Object data = JSON.parseObject(CommonUtils.readConfigFile(context, datName), target);
        if (data instanceof AppConfig) {
            AppConfig.getIns().init((AppConfig) data);
        } else if (data instanceof BannerData) {
            BannerData.Instance().init((BannerData) data);
        } else if (data instanceof CategoryData) {
            CategoryData.Instance().init((CategoryData) data);
        }
        return data != null;
    }
}
