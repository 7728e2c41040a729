package com.norvarix.coloringbook;

/**
 * Saves the painting's pictures off the main thread: runs GameActivity.saveFinishedPicture with
 * whether the save comes from leaving the screen and whether the picture is finished.
 */
public final class SavePictureTask implements Runnable {

    public final GameActivity activity;
    public final boolean back;
    public final boolean finished;

    public SavePictureTask(GameActivity activity, boolean back, boolean finished) {
        this.activity = activity;
        this.back = back;
        this.finished = finished;
    }

    @Override
    public void run() {
        activity.saveFinishedPicture(back, finished);
    }
}
