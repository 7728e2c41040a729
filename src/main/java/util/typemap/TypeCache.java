/*
 * Holds a shared Glide LoadPath built from Object types, with one DecodePath that has an empty
 * decoder list and a UnitTranscoder. Each instance also has its own ArrayMap and AtomicReference,
 * and both start empty.
 */
package util.typemap;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeCache {
	// Shared entry built for Object types
	public static final LoadPath defaultEntry = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
	public final ArrayMap cache = new ArrayMap();
	public final AtomicReference cachedValue = new AtomicReference();
}
