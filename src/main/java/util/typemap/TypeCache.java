package util.typemap;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import path.DecodePath;
import path.LoadPath;

public final class TypeCache {
	// Shared entry built for Object types
	public static final LoadPath defaultEntry = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new transcode.UnitTranscoder(), null)), null);
	public final ArrayMap cache = new ArrayMap();
	public final AtomicReference cachedValue = new AtomicReference();
}
