// Stand-in for Glide's AppGlideModule under a renamed package: the served class itself.
package modules;

public abstract class BaseGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
