// Stand-in for ZXing's Data Matrix symbol shape hint under a renamed package: the served hint of the same name is used for the lookup.
package app.encoder;

public enum EncodationMode {
    FORCE_NONE
}
