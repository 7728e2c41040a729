// Stand-in for the Glide builder option GlideApp applies (renamed, source unknown; read as a disk cache made from a Context): Glide's default disk cache in the app's cache folder.
package option;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public class BuilderOption extends DiskLruCacheFactory {
    public BuilderOption(Context context) {
        super(() -> new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR), DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
    }
}
