// Stand-in for Glide's bitmap-pool Poolable (package-private in the served Glide): a key a pool hands out and takes back.
package keys;

public interface PooledKey {
}
