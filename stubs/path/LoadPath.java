// Stand-in for Glide's LoadPath under its renamed package: the served class itself.
package path;

import java.util.List;

public class LoadPath extends com.bumptech.glide.load.engine.LoadPath {
    public LoadPath(Class dataClass, Class resourceClass, Class transcodeClass, List decodePaths, androidx.core.util.Pools.Pool listPool) {
        super(dataClass, resourceClass, transcodeClass, decodePaths, listPool);
    }
}
