/*
 * Keeps one shared list that pairs a picture id with a category name. The list starts empty and is
 * replaced whole through setDatas. Item is a plain bean with setters and an implicit no-argument
 * constructor.
 */
package com.norvarix.coloringbook.item;

import java.util.ArrayList;
import java.util.List;

/**
 * Which category each bundled picture belongs to ("Daily", ...), read from assets/4.json at start;
 * AppState.getCategory looks pictures up here.
 */
public class CategoryLocal {
    private static final CategoryLocal INSTANCE = new CategoryLocal();

    /**
     * Starts empty rather than null, so callers can iterate before anything is set. setDatas keeps
     * the passed list itself without copying it, so later changes to that list show here.
     */
    private List<Item> datas = new ArrayList<>();

    public static CategoryLocal get() {
        return INSTANCE;
    }

    public List<Item> getDatas() {
        return datas;
    }

    public void setDatas(List<Item> datas) {
        this.datas = datas;
    }

    public static class Item {
        private String itemId;
        private String category;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }
}
