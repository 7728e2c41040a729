/*
 * Stored ObjectBox entity that holds the user's hint, bucket, diamond and gold balances and a vip
 * flag, along with constants for starting amounts and reward sizes. A freshly constructed object
 * already carries the default balances, and UserAssetsBox relies on this when no record is stored
 * yet.
 */
package com.norvarix.coloringbook.orm;

import io.objectbox.annotation.Entity;

@Entity
public class UserAssets {

    /**
     * These starting balances feed the field initializers below. They are also what a new object
     * from UserAssetsBox.getUserAssets reports before anything is saved.
     */
    public static final int DEFAULT_HINT = 2;
    public static final int DEFAULT_BUCKET = 1;
    public static final int DEFAULT_DIAMOND = 0;
    public static final int DEFAULT_GOLD = 0;

    public static final int VIP_DAILY_BUCKET = 1;
    public static final int VIP_DAILY_HINT = 6;

    public static final int DEFAULT_NOT_VIP = 0;
    public static final int VIP_DAILY_DIAMOND = 50;

    public static final int FINISH_PIC_REWARD_HINT = 4;
    public static final int FINISH_PIC_REWARD_HINT_FREE = 1;
    public static final int FINISH_PIC_REWARD_BUCKET = 2;
    public static final int FINISH_PIC_REWARD_DIAMOND = 2;

    public static final int SHARE_APP_DIAMOND = 50;
    public static final int SHARE_PIC_DIAMOND = 5;
    public static final int FREE_DIAMOND = 15;

    /**
     * Stays 0 until the object is first put; UserAssetsCursor then writes the assigned id back
     * here.
     */
    private long id;

    private int hint = DEFAULT_HINT;
    private int bucket = DEFAULT_BUCKET;

    private int diamond = DEFAULT_DIAMOND;

    private int gold = DEFAULT_GOLD;

    //是否是VIP 0:不是VIP
    private int vip = DEFAULT_NOT_VIP;

    public int getBucket() {
        return bucket;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getGold() {
        return gold;
    }

    public int getHint() {
        return hint;
    }

    public long getId() {
        return id;
    }

    public int getVip() {
        return vip;
    }

    public void setBucket(int bucket) {
        this.bucket = bucket;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setHint(int hint) {
        this.hint = hint;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
