/*
 * Entity bean that ObjectBox fills and stores through its no-argument constructor, getters and
 * setters. MyObjectBox declares each field under the same name, including the underscore in
 * pic_version, so renaming a field means changing the model there too.
 */
package com.norvarix.coloringbook.orm;

import io.objectbox.annotation.Entity;

/**
 * Progress of one picture, one row per itemId: status goes "loaded_data" → "inprogress" →
 * "completed", with the filled region ids, the picked and sorted colours and the percent done.
 */
@Entity
public class PaintingStatusItem {
    /**
     * 0 means the row is not stored yet. The first put assigns the id, and later puts with that id
     * update the same row.
     */
    private long id;
    private String pic_version;
    private String status;
    private String itemId;
    /**
     * A plain int, so an unset value reads as 0, never null. It is stored as a not-null Int.
     */
    private int percent;
    /**
     * filledIds, pickColor and allSortColor are each stored as a single string. This class neither
     * parses nor checks them.
     */
    private String filledIds;
    private String pickColor;
    private String allSortColor;
    /**
     * Stays null until the save-path update sets it, and that update only changes a row that
     * already exists.
     */
    private String savePath;

    public long getId() {
        return id;
    }

    public String getPic_version() {
        return pic_version;
    }

    public String getStatus() {
        return status;
    }

    public String getItemId() {
        return itemId;
    }

    public int getPercent() {
        return percent;
    }

    public String getFilledIds() {
        return filledIds;
    }

    public String getPickColor() {
        return pickColor;
    }

    public String getAllSortColor() {
        return allSortColor;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPic_version(String pic_version) {
        this.pic_version = pic_version;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setFilledIds(String filledIds) {
        this.filledIds = filledIds;
    }

    public void setPickColor(String pickColor) {
        this.pickColor = pickColor;
    }

    public void setAllSortColor(String allSortColor) {
        this.allSortColor = allSortColor;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
