package com.norvarix.coloringbook.item;

import java.util.HashSet;
import java.util.Set;

/**
 * Screens whose lists went stale while hidden (1 library, 3 My Works, 4 Explorer, 5 Daily, ...).
 * A screen asks on resume; asking clears the mark, so each change redraws once.
 */
public class UIRefreshContainer {
    private static final UIRefreshContainer INSTANCE = new UIRefreshContainer();

    private final Set<Integer> stale = new HashSet<>();

    public static UIRefreshContainer get() {
        return INSTANCE;
    }

    public void addUI(int ui) {
        stale.add(ui);
    }

    public boolean hasUI(int ui) {
        return stale.remove(ui);
    }
}
