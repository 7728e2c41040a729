// Stand-in for an obfuscated ad-registration record (unreached CallbackHub roles): registry f, key d, holder c.
package android.support.v4.media;

public class i_2 {
    public Object c;
    public Object d;
    public Object f;
}
