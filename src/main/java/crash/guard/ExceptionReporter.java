/*
 * Records each object whose code threw. When reporting is enabled and c0_2.c() returns true, it
 * also analyzes the error and saves the instrument data under its key if that data is valid.
 */
package crash.guard;

import com.facebook.c0_2;
import com.facebook.share.internal.k_2;

import instrument.ExceptionAnalyzer;
import instrument.InstrumentData;
import instrument.InstrumentStore;
import instrument.InstrumentType;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ExceptionReporter {
    /**
     * Backed by a WeakHashMap, so a recorded source drops out once nothing else references it.
     */
    public static final Set reportedObjects = Collections.newSetFromMap(new WeakHashMap());
    /**
     * False by default, which makes reportException return at once until it is set.
     */
    public static boolean enabled = false;

    public static void reportException(Object source, Throwable error) {
        if (!enabled) {
            return;
        }
        reportedObjects.add(source);
        if (c0_2.c()) {
            ExceptionAnalyzer.analyze(error);
            InstrumentData data = k_2.c(error, InstrumentType.CrashShield);
            if (data.isValid()) {
                InstrumentStore.save(data.key, data.toString());
            }
        }
    }
}
