// Stand-in for a Glide bitmap-pool strategy key (package-private in the served Glide): it knows the pool it returns to.
package keys;

import animation.keyframe.ValueHolder;

public final class SizeKey implements PooledKey {
    public final ValueHolder pool;

    public SizeKey(ValueHolder pool) {
        this.pool = pool;
    }
}
