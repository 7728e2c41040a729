package com.norvarix.coloringbook.sign;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.norvarix.coloringbook.item.AppConfig;
import com.norvarix.coloringbook.item.BannerData;
import com.norvarix.coloringbook.item.CategoryData;

import app.util.CommonUtils;

/**
 * Loads the server answers cached under files/config (CallbackHub writes each under its file name)
 * into the data singletons, so the last answer serves until a new one arrives. A missing file
 * leaves the defaults, and the lists still empty then come from the bundled assets.
 */
public class AssetsConfig {

    /**
     * At start, before the ads are set up: the cached cfg/config.json.
     */
    public static void initConfig(Context context) {
        AppConfig.getIns().init(JSON.parseObject(CommonUtils.readConfigFile(context, "config.json"), AppConfig.class));
    }

    /**
     * On entering the main screen: the cached cfg/banner.json and cfg/all.json.
     */
    public static void getConfig(Context context) {
        BannerData.Instance().init(JSON.parseObject(CommonUtils.readConfigFile(context, "banner.json"), BannerData.class));
        CategoryData.Instance().init(JSON.parseObject(CommonUtils.readConfigFile(context, "all.json"), CategoryData.class));
    }
}
