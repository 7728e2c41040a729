package com.norvarix.coloringbook.item;

/**
 * EventBus event to the painting screen: save the picture as drawn, size pixels wide, to path
 * (watermarked or not) and record that file for itemId.
 */
public class CanvasEvent {
    private final String path;
    private final String itemId;
    private final int size;
    private final boolean watermark;

    public CanvasEvent(String path, String itemId, int size, boolean watermark) {
        this.path = path;
        this.itemId = itemId;
        this.size = size;
        this.watermark = watermark;
    }

    public String getPath() {
        return path;
    }

    public String getItemId() {
        return itemId;
    }

    public int getSize() {
        return size;
    }

    public boolean isWatermark() {
        return watermark;
    }
}
