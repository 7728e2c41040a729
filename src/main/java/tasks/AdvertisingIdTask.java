package tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Fetches the device's advertising id off the main thread into com.bumptech.glide.c_2.f, where
 * the more-apps and promo links read it for their {mt_gaid} placeholder. Without an id the field
 * stays as it was.
 */
public final class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
    private final Context mContext;

    public AdvertisingIdTask(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(mContext).getId();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String id) {
        if (id != null) {
            com.bumptech.glide.c_2.f = id;
        }
    }
}
