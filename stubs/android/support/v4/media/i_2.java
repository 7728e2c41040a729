// Stand-in for an obfuscated ad SDK registration record (not served): the registry f, the key d and the holder c.
package android.support.v4.media;

public class i_2 {
    public Object c;
    public Object d;
    public Object f;
}
