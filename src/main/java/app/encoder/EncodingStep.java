/*
 * Declares one step that encodes the message held in an EncoderContext.
 */
package app.encoder;

public interface EncodingStep {
    void encode(EncoderContext context);
}
