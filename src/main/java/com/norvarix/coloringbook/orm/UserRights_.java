/*
 * Describes the UserRights entity to ObjectBox at run time: its ids and names, the cursor factory,
 * the id getter and the Property objects that queries use. Entity id 5 and property ids 1 and 2
 * match the UserRights entry that MyObjectBox builds, and MyObjectBox.builder registers
 * __INSTANCE.
 */
package com.norvarix.coloringbook.orm;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserRights".
 */
public final class UserRights_ implements EntityInfo {
    public static final String __DB_NAME = "UserRights";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "UserRights";

    public static final Class<UserRights> __ENTITY_CLASS = UserRights.class;

    public static final CursorFactory __CURSOR_FACTORY = new UserRightsCursor.Factory();

    static final UserRightsIdGetter __ID_GETTER = new UserRightsIdGetter();

    /**
     * Declared before the Property fields, which read it during static initialization.
     */
    public final static UserRights_ __INSTANCE = new UserRights_();

    /**
     * Arguments are ordinal 0, property id 1, type, name, the id flag and the stored name. The
     * true marks this as the id property.
     */
    public final static Property id = new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property unLockId = new Property(__INSTANCE, 1, 2, String.class, "unLockId", false, "unLockId");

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
    public Class<UserRights> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Declared after the Property fields, so id and unLockId are already set when this array is
     * built. Placed above them, the array would hold nulls.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{id, unLockId};

    public final static Property __ID_PROPERTY = id;

    /**
     * Gives ObjectBox the row id of an object by calling UserRights.getId.
     */
    public static final class UserRightsIdGetter implements IdGetter<UserRights> {
        @Override
        public long getId(UserRights object) {
            return object.getId();
        }
    }
}
