/*
 * Writes PaintingStatusItem entities into the ObjectBox store through its native cursor.
 * PaintingStatusItem_ hands the Factory to the store, which builds this cursor inside a
 * transaction, and this class caches property ids taken from PaintingStatusItem_. Because the
 * entity has more strings than one native call can carry, put splits its values across two collect
 * calls: the first is opened with PUT_FLAG_FIRST and the second is closed with PUT_FLAG_COMPLETE,
 * which stores the record and returns its id.
 */
package com.norvarix.coloringbook.orm;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link PaintingStatusItem}.
 */
public final class PaintingStatusItemCursor extends Cursor<PaintingStatusItem> {
    public static final class Factory implements CursorFactory<PaintingStatusItem> {
        @Override
        public Cursor<PaintingStatusItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PaintingStatusItemCursor(tx, cursor, boxStore);
        }
    }

    private static final PaintingStatusItem_.PaintingStatusItemIdGetter ID_GETTER = PaintingStatusItem_.__ID_GETTER;

    /**
     * Model property ids, meaning the third Property constructor argument in PaintingStatusItem_,
     * read once here so put does not look them up on every call.
     */
    private final static int __ID_pic_version = PaintingStatusItem_.pic_version.id;
    private final static int __ID_status = PaintingStatusItem_.status.id;
    private final static int __ID_itemId = PaintingStatusItem_.itemId.id;
    private final static int __ID_percent = PaintingStatusItem_.percent.id;
    private final static int __ID_filledIds = PaintingStatusItem_.filledIds.id;
    private final static int __ID_pickColor = PaintingStatusItem_.pickColor.id;
    private final static int __ID_allSortColor = PaintingStatusItem_.allSortColor.id;
    private final static int __ID_savePath = PaintingStatusItem_.savePath.id;

    public PaintingStatusItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PaintingStatusItem_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PaintingStatusItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PaintingStatusItem entity) {
        String pic_version = entity.getPic_version();
        // A slot id of 0 tells the native call that the slot is unused, so a null string is left
        // out of the record rather than written.
        int __id1 = pic_version != null ? __ID_pic_version : 0;
        String status = entity.getStatus();
        int __id2 = status != null ? __ID_status : 0;
        String itemId = entity.getItemId();
        int __id3 = itemId != null ? __ID_itemId : 0;
        String filledIds = entity.getFilledIds();
        int __id5 = filledIds != null ? __ID_filledIds : 0;

        // The first call fills the four string slots of collect400000. Its key argument is 0
        // because only the completing call carries the entity id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, pic_version, __id2, status, __id3, itemId, __id5, filledIds);

        String pickColor = entity.getPickColor();
        int __id6 = pickColor != null ? __ID_pickColor : 0;
        String allSortColor = entity.getAllSortColor();
        int __id7 = allSortColor != null ? __ID_allSortColor : 0;
        String savePath = entity.getSavePath();
        int __id8 = savePath != null ? __ID_savePath : 0;

        // In the completing call, the remaining three strings take the string slots, the byte
        // array slot is empty, percent goes in the first long slot and every other slot has id 0.
        // The entity id is the key; an id of 0 makes the store assign a new one, which is
        // returned.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id6, pickColor, __id7, allSortColor, __id8, savePath, 0, null, __ID_percent, entity.getPercent(), 0,
                0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the assigned id back lets a later put of the same object update this record
        // instead of adding another.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
