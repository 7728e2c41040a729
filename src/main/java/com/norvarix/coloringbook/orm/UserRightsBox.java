/*
 * Static wrappers that list every UserRights record and store one record through the shared
 * ObjectBox helper.
 */
package com.norvarix.coloringbook.orm;

import java.util.List;

public class UserRightsBox {

    public static List<UserRights> getUserRights() {
        return ObjectBox.getAllData(UserRights.class);
    }

    public static void save(UserRights userRights) {
        ObjectBox.putData(UserRights.class, userRights);
    }

}
