package download;

/**
 * Told how copying or downloading a picture's data archive goes: progress in percent, a failure
 * message, or the end of the copy (the archive is then ready to unzip).
 */
public interface DownloadCallback {
    void onProgress(int progress);

    void onFailed(String msg);

    void onFinished();
}
