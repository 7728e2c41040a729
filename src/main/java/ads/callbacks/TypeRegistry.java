/*
 * Builds one static registry when the class loads: three classes map to adapter singletons, and
 * copies of both maps go to its constructor with the DefaultConfig instance.
 */
package ads.callbacks;

import java.util.HashMap;

public abstract class TypeRegistry {
    public static final com.facebook.RewardedAdListener registry;

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        config.ImageLoaderConfig imageLoaderConfig = defaults.DefaultConfig.INSTANCE;
        hashMap.put(TypeRegistry.class, TypeAdapter.INSTANCE);
        // hashMap2 is empty here, so each remove changes nothing and the second map stays empty.
        hashMap2.remove(TypeRegistry.class);
        hashMap.put(models.VideoModel.class, ModelBinding.INSTANCE);
        hashMap2.remove(models.VideoModel.class);
        hashMap.put(models.ImageModel.class, ImageAdapter.INSTANCE);
        hashMap2.remove(models.ImageModel.class);
        registry = new com.facebook.RewardedAdListener(16, new HashMap(hashMap), new HashMap(hashMap2), imageLoaderConfig);
    }
}
