package listeners;

/**
 * Told how many regions a tap or the bucket has just painted.
 */
public interface PaintProgressListener {
    void onPathsPainted(int count);
}
