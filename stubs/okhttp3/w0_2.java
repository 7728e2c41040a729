// Stand-in for OkHttp's ResponseBody under its obfuscated name: the served class itself.
package okhttp3;

public abstract class w0_2 extends ResponseBody {
}
