/*
 * Writes UserRights entities through the ObjectBox native cursor. UserRights_ supplies the
 * Factory, and the one cached property id is read from it. The only value, unLockId, fits one
 * native call flagged as both first and complete.
 */
package com.norvarix.coloringbook.orm;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link UserRights}.
 */
public final class UserRightsCursor extends Cursor<UserRights> {
    public static final class Factory implements CursorFactory<UserRights> {
        @Override
        public Cursor<UserRights> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserRightsCursor(tx, cursor, boxStore);
        }
    }

    private static final UserRights_.UserRightsIdGetter ID_GETTER = UserRights_.__ID_GETTER;

    private final static int __ID_unLockId = UserRights_.unLockId.id;

    public UserRightsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserRights_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserRights entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UserRights entity) {
        String unLockId = entity.getUnLockId();
        // A null unLockId gets slot id 0 and is therefore not written.
        int __id1 = unLockId != null ? __ID_unLockId : 0;

        // UnLockId takes the first string slot and every other slot is empty. The entity id is the
        // key, where 0 means a new record, and the stored id is returned.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, unLockId, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // Storing the id back lets the next put update this record.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
