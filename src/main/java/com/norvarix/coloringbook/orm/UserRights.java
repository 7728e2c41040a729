/*
 * Stored ObjectBox entity holding a single unLockId string and the id assigned by the store, which
 * is 0 until first put.
 */
package com.norvarix.coloringbook.orm;

import io.objectbox.annotation.Entity;

@Entity
public class UserRights {
    private long id;
    private String unLockId;

    public long getId() {
        return id;
    }

    public String getUnLockId() {
        return unLockId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUnLockId(String unLockId) {
        this.unLockId = unLockId;
    }
}
