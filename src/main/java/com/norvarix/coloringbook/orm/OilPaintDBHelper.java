/*
 * Reads and writes picture progress rows through ObjectBox.getListByCondition and putData, keyed
 * on itemId with exact, case-sensitive string matching. Each write first looks up the row by
 * itemId and then updates it or creates a new one, so callers never handle row ids. The helpers
 * build a fresh condition map on each call, so conditions added for one query never leak into
 * another.
 */
package com.norvarix.coloringbook.orm;

import io.objectbox.Property;

import java.util.HashMap;
import java.util.List;

/**
 * Painting progress, one PaintingStatusItem row per itemId, stored through ObjectBox.
 */
public class OilPaintDBHelper {

    public static PaintingStatusItem queryPaintingItem(String itemId) {
        // Returns null when no row matches. If several rows share an itemId, the first one the
        // query returns is used.
        return first(byItemId(itemId));
    }

    /**
     * Both conditions must hold. A row with the right itemId but another status gives null.
     */
    public static PaintingStatusItem queryPaintingItem(String status, String itemId) {
        HashMap<Property, Object> conditions = byItemId(itemId);
        conditions.put(PaintingStatusItem_.status, status);
        return first(conditions);
    }

    public static List<PaintingStatusItem> getInProgressList() {
        return byStatus("inprogress");
    }

    public static List<PaintingStatusItem> getCompletedList() {
        return byStatus("completed");
    }

    /**
     * Records where the picture was saved; only an existing row is changed.
     */
    public static void updatePaintingItem(String itemId, String savePath) {
        PaintingStatusItem item = queryPaintingItem(itemId);
        if (item != null) {
            item.setSavePath(savePath);
            ObjectBox.putData(PaintingStatusItem.class, item);
        }
    }

    /**
     * Runs on every load of a picture: a new row starts with the given status, an existing one
     * keeps its status and only takes the picture version.
     */
    public static void updatePaintingItem(String status, String itemId, String picVersion) {
        PaintingStatusItem item = queryPaintingItem(itemId);
        if (item == null) {
            item = newItem(itemId);
            item.setStatus(status);
        }
        item.setPic_version(picVersion);
        // A new row has id 0, so putData inserts it. An existing row is written back with all its
        // other fields as they were read.
        ObjectBox.putData(PaintingStatusItem.class, item);
    }

    /**
     * Overwrites status and every progress field whether or not the row existed. A row created
     * here has no picture version or save path until the other updates set them.
     */
    public static void updatePaintingItem(String status, String itemId, String filledIds, String pickColor, String allSortColor, int percent) {
        PaintingStatusItem item = queryPaintingItem(itemId);
        if (item == null) {
            item = newItem(itemId);
        }
        item.setStatus(status);
        item.setFilledIds(filledIds);
        item.setPickColor(pickColor);
        item.setAllSortColor(allSortColor);
        item.setPercent(percent);
        ObjectBox.putData(PaintingStatusItem.class, item);
    }

    /** Removes the picture's progress row, so it opens as new. */
    public static void deletePaintingItem(String itemId) {
        // Deletes every matching row, not just the first, so duplicate rows for one itemId go too.
        // When nothing matches, nothing is deleted.
        for (PaintingStatusItem item : ObjectBox.getListByCondition(PaintingStatusItem.class, byItemId(itemId))) {
            ObjectBox.deleteData(item, PaintingStatusItem.class);
        }
    }

    private static PaintingStatusItem newItem(String itemId) {
        PaintingStatusItem item = new PaintingStatusItem();
        item.setItemId(itemId);
        return item;
    }

    private static HashMap<Property, Object> byItemId(String itemId) {
        HashMap<Property, Object> conditions = new HashMap<>();
        conditions.put(PaintingStatusItem_.itemId, itemId);
        return conditions;
    }

    /**
     * The status must match exactly, for example "inprogress", as the updates store it.
     */
    private static List<PaintingStatusItem> byStatus(String status) {
        HashMap<Property, Object> conditions = new HashMap<>();
        conditions.put(PaintingStatusItem_.status, status);
        return ObjectBox.getListByCondition(PaintingStatusItem.class, conditions);
    }

    private static PaintingStatusItem first(HashMap<Property, Object> conditions) {
        List<PaintingStatusItem> list = ObjectBox.getListByCondition(PaintingStatusItem.class, conditions);
        // An empty result becomes null, which queryPaintingItem returns and the updates check
        // before creating a row.
        return list.isEmpty() ? null : list.get(0);
    }
}
