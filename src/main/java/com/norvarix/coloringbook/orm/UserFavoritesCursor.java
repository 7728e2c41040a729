/*
 * Writes UserFavorites entities through the ObjectBox native cursor. UserFavorites_ supplies the
 * Factory to the store, and the cursor caches the property ids it reads from UserFavorites_. All
 * three values fit in one native call, flagged as both first and complete.
 */
package com.norvarix.coloringbook.orm;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link UserFavorites}.
 */
public final class UserFavoritesCursor extends Cursor<UserFavorites> {
    public static final class Factory implements CursorFactory<UserFavorites> {
        @Override
        public Cursor<UserFavorites> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserFavoritesCursor(tx, cursor, boxStore);
        }
    }

    private static final UserFavorites_.UserFavoritesIdGetter ID_GETTER = UserFavorites_.__ID_GETTER;

    private final static int __ID_itemId = UserFavorites_.itemId.id;
    private final static int __ID_tag = UserFavorites_.tag.id;
    private final static int __ID_xtag = UserFavorites_.xtag.id;

    public UserFavoritesCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserFavorites_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserFavorites entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UserFavorites entity) {
        String itemId = entity.getItemId();
        // A null string gets slot id 0, which marks the slot unused, so nothing is written for it.
        int __id1 = itemId != null ? __ID_itemId : 0;
        String xtag = entity.getXtag();
        int __id3 = xtag != null ? __ID_xtag : 0;

        // ItemId and xtag fill two string slots, tag goes in the first long slot, and every other
        // slot is empty. The entity id is the key, so a 0 id stores a new record, and the stored
        // id is returned.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, itemId, __id3, xtag, 0, null, 0, null, __ID_tag, entity.getTag(),
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // Writing the id back makes a later put of this object update the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
