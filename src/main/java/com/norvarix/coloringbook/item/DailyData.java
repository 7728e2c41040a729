package com.norvarix.coloringbook.item;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily pictures grouped by month; a failed request for them is retried while none are held.
 */
public class DailyData {
    private static final DailyData INSTANCE = new DailyData();

    private List<Object> months = new ArrayList<>();

    public static DailyData Instance() {
        return INSTANCE;
    }

    public List<Object> getMonths() {
        return months;
    }
}
