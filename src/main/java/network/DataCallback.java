package network;

import java.io.InputStream;

/**
 * Receives a binary download (a picture's data.zip): its body stream and length, or why it failed.
 * The stream is open only during onData.
 */
public interface DataCallback {
    void onData(InputStream stream, long length);

    void onError(String msg);
}
