package com.norvarix.coloringbook.item;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture categories of the library (bundled 2.json, served cfg/all.json). src 1 marks the
 * bundled list, which keeps the server request retrying.
 */
public class CategoryData {
    private static final CategoryData INSTANCE = new CategoryData();

    private int src;
    private List<Category> categories = new ArrayList<>();

    public static CategoryData Instance() {
        return INSTANCE;
    }

    /**
     * Takes over a parsed instance; null (nothing parsed) leaves the current data.
     */
    public void init(CategoryData data) {
        if (data == null) {
            return;
        }
        src = data.src;
        categories = data.categories;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    /**
     * One category: its picture tiles.
     */
    public static class Category {
        private List<CommonData> datas = new ArrayList<>();

        public List<CommonData> getDatas() {
            return datas;
        }

        public void setDatas(List<CommonData> datas) {
            this.datas = datas;
        }
    }
}
