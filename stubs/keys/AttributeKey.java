// Stand-in for a Glide bitmap-pool strategy key (package-private in the served Glide): it knows the pool it returns to.
package keys;

import animation.keyframe.ValueHolder;

public final class AttributeKey implements PooledKey {
    public final ValueHolder pool;

    public AttributeKey(ValueHolder pool) {
        this.pool = pool;
    }
}
