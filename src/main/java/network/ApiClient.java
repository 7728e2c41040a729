package network;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client of the app, so every request shares its connection pool and threads.
 */
public final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public final OkHttpClient client = new OkHttpClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }
}
