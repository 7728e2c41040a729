// Stand-in for Glide's UnitTranscoder under its renamed package: the served class itself.
package transcode;

public class UnitTranscoder extends com.bumptech.glide.load.resource.transcode.UnitTranscoder {
}
