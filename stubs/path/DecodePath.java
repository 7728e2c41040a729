// Stand-in for Glide's DecodePath under its renamed package: the served class itself.
package path;

import java.util.List;

public class DecodePath extends com.bumptech.glide.load.engine.DecodePath {
    public DecodePath(Class dataClass, Class resourceClass, Class transcodeClass, List decoders,
            com.bumptech.glide.load.resource.transcode.ResourceTranscoder transcoder, androidx.core.util.Pools.Pool listPool) {
        super(dataClass, resourceClass, transcodeClass, decoders, transcoder, listPool);
    }
}
