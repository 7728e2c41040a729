/*
 * Describes the UserAssets entity to ObjectBox: its stored name, entity id, class, the cursor
 * factory and id getter the store uses, and one Property per persisted field. UserAssetsCursor
 * reads the id of each Property to label the values it writes, and queries can use the same
 * objects. The static fields rely on textual initialization order: the instance comes before the
 * properties built with it, and the array and id property come after the fields they reference.
 */
package com.norvarix.coloringbook.orm;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserAssets".
 */
public final class UserAssets_ implements EntityInfo {
    public static final String __DB_NAME = "UserAssets";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "UserAssets";

    public static final Class<UserAssets> __ENTITY_CLASS = UserAssets.class;

    public static final CursorFactory __CURSOR_FACTORY = new UserAssetsCursor.Factory();

    static final UserAssetsIdGetter __ID_GETTER = new UserAssetsIdGetter();

    /**
     * This must precede the Property fields, which are constructed with it; declared later, it
     * would be null when they are built.
     */
    public final static UserAssets_ __INSTANCE = new UserAssets_();

    /**
     * The second argument matches the position in __ALL_PROPERTIES, and the third is the id
     * UserAssetsCursor reads. Here the two run in step, for example 1 and 2 for hint, and 5 and 6
     * for vip.
     */
    public final static Property id = new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property hint = new Property(__INSTANCE, 1, 2, int.class, "hint", false, "hint");

    public final static Property bucket = new Property(__INSTANCE, 2, 3, int.class, "bucket", false, "bucket");

    public final static Property diamond = new Property(__INSTANCE, 3, 4, int.class, "diamond", false, "diamond");

    public final static Property gold = new Property(__INSTANCE, 4, 5, int.class, "gold", false, "gold");

    public final static Property vip = new Property(__INSTANCE, 5, 6, int.class, "vip", false, "vip");

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<UserAssets> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * This is kept below the properties because static fields initialize in textual order; placed
     * earlier, it would contain nulls.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{id, hint, bucket, diamond, gold, vip};

    public final static Property __ID_PROPERTY = id;

    /**
     * Returns the entity's own id field; UserAssetsCursor.getId calls this.
     */
    public static final class UserAssetsIdGetter implements IdGetter<UserAssets> {
        @Override
        public long getId(UserAssets object) {
            return object.getId();
        }
    }

}
