/*
 * Builds the app's content URLs from a CDN base and a storage base, and sends GET requests for
 * them through a shared OkHttp client with Firebase performance tracing. The static block fixes
 * the bases and config URLs once, joining parts with slashes through create. The getters combine
 * those bases with item names in the same way. The two get overloads differ only in callback type
 * and in the flag given to ResponseDispatcher, which receives the asynchronous result. Requests
 * and most image addresses pass through host before use.
 */
package com.norvarix.coloringbook.http;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.norvarix.coloringbook.ResponseDispatcher;

import network.ApiClient;
import network.DataCallback;
import app.ui.ResponseCallback;

import okhttp3.Request;

public class RequestClientFactory {

    private static final String _ID;
    private static final boolean BuildPro = false;
    public static final String CDN_BASE;
    public static final String CDN_URL;
    public static String _D;
    private static final String URL_MAIN_BANNER;
    private static final String URL_MAIN_LIST;
    public static final String URL_MORE;
    private static final String URL_CONFIG;

    static {
        _ID = "18";
        CDN_BASE = "https://cdn.example/op_dev";
        CDN_URL = CDN_BASE + "/" + _ID;
        _D = "https://storage.example/op_dev";
        // _D gains the id segment, so a base ending in op_dev becomes .../op_dev/18. The cfg URLs
        // below build on this value, so this line must come first.
        _D = create(new String[]{_D, _ID});
        URL_MORE = "https://files.example/op_dev/more.json";
        URL_MAIN_BANNER = create(new String[]{_D, "cfg", "banner.json"});
        URL_MAIN_LIST = create(new String[]{_D, "cfg", "all.json"});
        URL_CONFIG = create(new String[]{_D, "cfg", "config.json"});
    }

    public static void get(String url, ResponseCallback callback) {
        try {
            Request request = new Request.Builder()
                    .method("GET", null)
                    .url(host(url)).build();
            // enqueue returns at once, and the dispatcher is called later on an OkHttp worker
            // thread. Failures while building the request, such as a malformed URL, are only
            // printed.
            FirebasePerfOkHttpClient.enqueue(ApiClient.getInstance().client.newCall(request), new ResponseDispatcher(callback, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void get(String url, DataCallback callback) {
        try {
            Request request = new Request.Builder()
                    .method("GET", null)
                    .url(host(url)).build();
            FirebasePerfOkHttpClient.enqueue(ApiClient.getInstance().client.newCall(request), new ResponseDispatcher(callback, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String create(String[] s) {
        StringBuilder builder = new StringBuilder();
        for (String s1 : s) {
            builder.append(s1);
            builder.append("/");
        }
        // Each part is followed by a slash, and the final slash is cut off. For example, {CDN_URL,
        // "items", "a", "cover.jpg"} gives CDN_URL/items/a/cover.jpg. An empty array makes the end
        // index -1, and subSequence throws.
        return builder.subSequence(0, builder.length() - 1).toString();
    }

    /**
     * The code's hosts are placeholders that resolve nowhere: with the system property
     * coloringbook.server set (e.g. http://127.0.0.1:8080), each *.example host is sent there
     * instead, paths unchanged; unset, the code's own hosts are used.
     */
    private static String host(String url) {
        String server = System.getProperty("coloringbook.server");
        return server == null ? url : url.replaceFirst("^https://[a-z]+\\.example", server);
    }

    public static String getCover(String image) {
        return host(create(new String[]{CDN_URL, "items", image, "cover.jpg"}));
    }

    public static String getData(String image) {
        return create(new String[]{CDN_URL, "items", image, "data.zip"});
    }

    /**
     * Unlike getCover, the name goes straight after the id segment, with no items folder or file
     * name added.
     */
    public static String getImages(String image) {
        return host(create(new String[]{CDN_URL, image}));
    }

    /**
     * Uses CDN_BASE without the id segment, so the given path resolves directly under the base.
     */
    public static String getImages2(String image) {
        return host(create(new String[]{CDN_BASE, image}));
    }

    public static void getConfig(ResponseCallback callback) {
        get(URL_CONFIG, callback);
    }

    public static void listCategories(ResponseCallback callback) {
        get(URL_MAIN_LIST, callback);
    }

    public static void listMainBanner(ResponseCallback callback) {
        get(URL_MAIN_BANNER, callback);
    }

    public static void loadPaintData(String url, DataCallback callback) {
        get(url, callback);
    }
}
