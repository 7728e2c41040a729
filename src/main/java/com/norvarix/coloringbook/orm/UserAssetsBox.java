/*
 * Static helpers that treat the UserAssets table as one record. Every read takes the first stored
 * entry, or a new default object when none exists. Every update reads that record, changes one
 * balance and saves it back through the shared ObjectBox helper.
 */
package com.norvarix.coloringbook.orm;

import java.util.List;

public class UserAssetsBox {
    public static int getDiamond() {
        return getUserAssets().getDiamond();
    }

    /**
     * Only element 0 of the returned list is used, so any further stored records are ignored. An
     * empty store yields a new object with the default balances and id 0.
     */
    public static UserAssets getUserAssets() {
        List<UserAssets> all = ObjectBox.getAllData(UserAssets.class);
        if (all.isEmpty()) {
            return new UserAssets();
        }
        return all.get(0);
    }

    public static void save(UserAssets worksStatus) {
        ObjectBox.putData(UserAssets.class, worksStatus);
    }


    /**
     * Overwrites hint, bucket and diamond with absolute values instead of adding to them; gold and
     * vip keep their stored values.
     */
    public static void starerPack(int hint, int bucket, int diamond) {
        UserAssets userAssets = getUserAssets();
        userAssets.setHint(hint);
        userAssets.setBucket(bucket);
        userAssets.setDiamond(diamond);
        save(userAssets);
    }

    /**
     * Adds a signed delta and clamps the result at 0 from below. For example, 1 bucket plus -3
     * gives -2, which is stored and returned as 0. updateDiamond, updateGold and updateHint follow
     * the same read, clamp and save steps.
     */
    public static int updateBucket(int bucket) {
        UserAssets userAssets = getUserAssets();
        int newBucket = userAssets.getBucket() + bucket;
        if (newBucket < 0) {
            newBucket = 0;
        }
        userAssets.setBucket(newBucket);
        save(userAssets);
        return newBucket;
    }


    public static int updateDiamond(int diamond) {
        UserAssets userAssets = getUserAssets();
        int newDiamond = userAssets.getDiamond() + diamond;
        if (newDiamond < 0) {
            newDiamond = 0;
        }
        userAssets.setDiamond(newDiamond);
        save(userAssets);
        return newDiamond;
    }

    public static int updateGold(int gold) {
        UserAssets userAssets = getUserAssets();
        int newGold = userAssets.getGold() + gold;
        if (newGold < 0) {
            newGold = 0;
        }
        userAssets.setGold(newGold);
        save(userAssets);
        return newGold;
    }


    public static int updateHint(int hint) {
        UserAssets userAssets = getUserAssets();
        int newHint = userAssets.getHint() + hint;
        if (newHint < 0) {
            newHint = 0;
        }
        userAssets.setHint(newHint);
        save(userAssets);
        return newHint;
    }
}
