/*
 * Adds, finds, lists and removes favorites, converting between CommonData and stored UserFavorites
 * records. Lookups query the itemId property from UserFavorites_ through the shared ObjectBox
 * helper and return the first match, and removeFavorites deletes only that match. The listing step
 * rebuilds CommonData objects and works out their src value, since src is not stored.
 */
package com.norvarix.coloringbook.orm;

import com.norvarix.coloringbook.item.CommonData;

import io.objectbox.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserFavoritesBox {
    /**
     * Only itemId, tag and xtag are copied across. The new record has id 0, so it is stored as a
     * new entry.
     */
    public static void addFavorites(CommonData commonData) {
        UserFavorites userFavorites = new UserFavorites();
        userFavorites.setItemId(commonData.getItemId());
        userFavorites.setTag(commonData.getTag());
        userFavorites.setXtag(commonData.getXtag());
        ObjectBox.putData(UserFavorites.class, userFavorites);
    }

    /**
     * Runs the same itemId query as getUserFavorite, but prints any exception and returns null
     * instead, so callers only need a null check.
     */
    public static UserFavorites getThemeById(String themeId) {
        try {
            HashMap<Property, Object> connections = new HashMap<>();
            connections.put(UserFavorites_.itemId, themeId);
            List<UserFavorites> list = ObjectBox.getListByCondition(UserFavorites.class, connections);
            if (list.size() < 1) {
                return null;
            }
            return list.get(0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when no record matches; because there is no catch here, exceptions from the
     * query reach the caller.
     */
    public static UserFavorites getUserFavorite(String id) {
        HashMap<Property, Object> connections = new HashMap<>();
        connections.put(UserFavorites_.itemId, id);
        List<UserFavorites> list = ObjectBox.getListByCondition(UserFavorites.class, connections);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Builds one CommonData per stored record. When nothing is stored it returns an empty list,
     * never null.
     */
    public static List<CommonData> getUserFavorites() {
        List<UserFavorites> all = ObjectBox.getAllData(UserFavorites.class);
        if (all == null || all.isEmpty()) {
            return new ArrayList<>();
        }

        List<CommonData> list = new ArrayList<>();
        for (UserFavorites favorites : all) {
            CommonData commonData = new CommonData();
            commonData.setItemId(favorites.getItemId());
            commonData.setTag(favorites.getTag());
            commonData.setXtag(favorites.getXtag());
            // String.contains performs a substring test on the whole literal. Any itemId found
            // anywhere inside it gives src 1, everything else gives 2, and a null itemId throws
            // NullPointerException.
            if ("['c4ca41', 'd3d9410', '6512b11', 'c20ad12', 'c51ce13', 'aab3214', '9bf3115', 'c74d916', '70efd17', '6f49218', '1f0e319', 'c81e72', '98f1320', '3c59d21', 'b6d7622', '3769323', '1ff1d24', '8e29625', '4e73226', '02e7427', '33e7528', '6ea9a29', 'eccbc3', '3417330', 'c16a531', '6364d32', '182be33', 'e369834', '1c38335', '19ca136', 'a5bfc37', 'a577138', 'd67d839', 'a87ff4', 'd645940', 'e4da35', '167906', '8f14e7', 'c9f0f8', '45c489']"
                    .contains(favorites.getItemId())) {
                commonData.setSrc(1);
            } else {
                commonData.setSrc(2);
            }
            list.add(commonData);
        }
        return list;
    }

    /**
     * Finds the record through getThemeById, so a missing item or a failed query leaves the store
     * unchanged.
     */
    public static void removeFavorites(String itemId) {
        UserFavorites favorites = UserFavoritesBox.getThemeById(itemId);
        if (favorites != null) {
            ObjectBox.deleteData(favorites, UserFavorites.class);
        }
    }
}
