/*
 * Writes UserAssets entities through the ObjectBox native cursor. UserAssets_ hands the Factory to
 * the store, and the cursor caches property ids read from UserAssets_. Because the entity has no
 * strings, all five values fit a single native call flagged as both first and complete.
 */
package com.norvarix.coloringbook.orm;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link UserAssets}.
 */
public final class UserAssetsCursor extends Cursor<UserAssets> {
    public static final class Factory implements CursorFactory<UserAssets> {
        @Override
        public Cursor<UserAssets> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserAssetsCursor(tx, cursor, boxStore);
        }
    }

    private static final UserAssets_.UserAssetsIdGetter ID_GETTER = UserAssets_.__ID_GETTER;

    private final static int __ID_hint = UserAssets_.hint.id;
    private final static int __ID_bucket = UserAssets_.bucket.id;
    private final static int __ID_diamond = UserAssets_.diamond.id;
    private final static int __ID_gold = UserAssets_.gold.id;
    private final static int __ID_vip = UserAssets_.vip.id;

    public UserAssetsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserAssets_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserAssets entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UserAssets entity) {
        // With no string or byte array values, those slots carry id 0. Hint, bucket and diamond
        // use the three long slots, and gold and vip use the first two int slots. The entity id is
        // the key, where 0 means a new record, and the call returns the stored id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null, __ID_hint, entity.getHint(), __ID_bucket, entity.getBucket(),
                __ID_diamond, entity.getDiamond(), __ID_gold, entity.getGold(), __ID_vip, entity.getVip(),
                0, 0, 0, 0.0F, 0, 0.0);

        // Storing the id back makes the next save of this object target the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
