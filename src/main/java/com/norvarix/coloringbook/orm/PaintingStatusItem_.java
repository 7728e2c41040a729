/*
 * Describes the PaintingStatusItem entity to ObjectBox: its stored name, entity id, class, the
 * cursor factory and id getter the store uses, and one Property per field. Queries and
 * PaintingStatusItemCursor both rely on these Property objects, and the cursor reads their id
 * values. The static fields depend on being initialized top to bottom. The instance must exist
 * before the properties that reference it, and the property array must come after the properties
 * it lists.
 */
package com.norvarix.coloringbook.orm;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PaintingStatusItem".
 */
public final class PaintingStatusItem_ implements EntityInfo {
    public static final String __DB_NAME = "PaintingStatusItem";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "PaintingStatusItem";

    public static final Class<PaintingStatusItem> __ENTITY_CLASS = PaintingStatusItem.class;

    public static final CursorFactory __CURSOR_FACTORY = new PaintingStatusItemCursor.Factory();

    static final PaintingStatusItemIdGetter __ID_GETTER = new PaintingStatusItemIdGetter();

    /**
     * This must be declared before the Property fields because each of them is built with this
     * instance; declared after them, it would still be null at that point.
     */
    public final static PaintingStatusItem_ __INSTANCE = new PaintingStatusItem_();

    /**
     * The second argument matches the property's position in __ALL_PROPERTIES. The third is the id
     * the cursor reads through .id, and it does not follow that order; for example, pic_version
     * has position 1 but id 8, and percent has position 4 but id 10.
     */
    public final static Property id = new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property pic_version = new Property(__INSTANCE, 1, 8, String.class, "pic_version", false, "pic_version");

    public final static Property status = new Property(__INSTANCE, 2, 2, String.class, "status", false, "status");

    public final static Property itemId = new Property(__INSTANCE, 3, 3, String.class, "itemId", false, "itemId");

    public final static Property percent = new Property(__INSTANCE, 4, 10, int.class, "percent", false, "percent");

    public final static Property filledIds = new Property(__INSTANCE, 5, 4, String.class, "filledIds", false, "filledIds");

    public final static Property pickColor = new Property(__INSTANCE, 6, 5, String.class, "pickColor", false, "pickColor");

    public final static Property allSortColor = new Property(__INSTANCE, 7, 7, String.class, "allSortColor", false, "allSortColor");

    public final static Property savePath = new Property(__INSTANCE, 8, 6, String.class, "savePath", false, "savePath");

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
    public Class<PaintingStatusItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * This must stay below the Property fields: static initializers run in textual order, so
     * declared higher up the array would hold nulls.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{id, pic_version, status, itemId, percent, filledIds, pickColor, allSortColor, savePath};

    public final static Property __ID_PROPERTY = id;

    /**
     * Reads the id straight from the entity's getter; PaintingStatusItemCursor.getId delegates
     * here.
     */
    public static final class PaintingStatusItemIdGetter implements IdGetter<PaintingStatusItem> {
        @Override
        public long getId(PaintingStatusItem object) {
            return object.getId();
        }
    }

}
