package listeners;

/**
 * Told when the replay of a finished picture has painted its last colour.
 */
public interface AutoPlayListener {
    void onFinish();
}
