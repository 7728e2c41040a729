package state;

import com.norvarix.coloringbook.item.CategoryLocal;

/**
 * Process-wide values: device facts set once by GameApplication, flags the screens leave for each
 * other, and the picture being painted (set by GameActivity, read by the SVG drawing code).
 */
public class AppState {
    public static int sdkInt;
    public static int appVersionCode;
    public static int statusBarHeight;
    public static String channel;
    public static boolean isTablet;

    /** Corner radius in px of the rounded list covers. */
    public static int cornerRadius;

    public static boolean notFirstLaunch;
    public static boolean isAppShare;
    public static boolean fromBanner;
    public static boolean busy;

    public static String itemId;
    public static String pictureCategory;

    /** The category ("Daily", "Explorer", ...) the bundled list gives the picture, else null. */
    public static String getCategory(String itemId) {
        for (CategoryLocal.Item item : CategoryLocal.get().getDatas()) {
            if (item.getItemId().equals(itemId)) {
                return item.getCategory();
            }
        }
        return null;
    }
}
