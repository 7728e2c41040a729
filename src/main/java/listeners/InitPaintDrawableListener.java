package listeners;

/**
 * Told how loading a picture ended: 0 when it is drawn, -1 without data, -2 after clear().
 */
public interface InitPaintDrawableListener {
    void onInit(int code, String msg);
}
