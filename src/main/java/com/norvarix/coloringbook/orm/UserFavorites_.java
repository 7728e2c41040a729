/*
 * Describes the UserFavorites entity to ObjectBox: its stored name, entity id, class, the cursor
 * factory and id getter, and one Property per field. UserFavoritesBox queries on the itemId
 * Property, and UserFavoritesCursor reads the Property ids to label the values it writes. Field
 * order matters for static initialization: the instance first, then the properties, then the
 * array.
 */
package com.norvarix.coloringbook.orm;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserFavorites".
 */
public final class UserFavorites_ implements EntityInfo {
    public static final String __DB_NAME = "UserFavorites";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "UserFavorites";

    public static final Class<UserFavorites> __ENTITY_CLASS = UserFavorites.class;

    public static final CursorFactory __CURSOR_FACTORY = new UserFavoritesCursor.Factory();

    static final UserFavoritesIdGetter __ID_GETTER = new UserFavoritesIdGetter();

    /**
     * This must come before the Property fields, which are constructed with it.
     */
    public final static UserFavorites_ __INSTANCE = new UserFavorites_();

    /**
     * The second argument is the position in __ALL_PROPERTIES and the third is the id the cursor
     * reads; for example, itemId has position 1 but id 3.
     */
    public final static Property id = new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property itemId = new Property(__INSTANCE, 1, 3, String.class, "itemId", false, "itemId");

    public final static Property tag = new Property(__INSTANCE, 2, 4, int.class, "tag", false, "tag");

    public final static Property xtag = new Property(__INSTANCE, 3, 5, String.class, "xtag", false, "xtag");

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
    public Class<UserFavorites> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * This stays after the properties because static initializers run top to bottom; declared
     * earlier, it would contain nulls.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{id, itemId, tag, xtag};

    public final static Property __ID_PROPERTY = id;

    /**
     * Returns the entity's own id; UserFavoritesCursor.getId delegates here.
     */
    public static final class UserFavoritesIdGetter implements IdGetter<UserFavorites> {
        @Override
        public long getId(UserFavorites object) {
            return object.getId();
        }
    }

}
