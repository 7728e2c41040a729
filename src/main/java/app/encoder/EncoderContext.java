package app.encoder;

import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

/**
 * A data structure housing pertinent information about a data encoding progress.
 */
public
final class EncoderContext {

    public final StringBuilder buffer;

    public int status;

    public int position;

    public final String message;

    public SymbolInfo symbolInfo;

    public int trailing;

    public SymbolShapeHint mode;


    public EncoderContext(String message) {
        // Rejects input strings that contain characters outside ISO-8859-1
        byte[] msgBinary = message.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(msgBinary.length);
        for (int i = 0, len = msgBinary.length; i < len; i++) {
            // Masking with 0xff turns bytes above 127 into chars 128 to 255 rather than negative
            // values.
            char c = (char) (msgBinary[i] & 0xff);
            // getBytes puts '?' in place of any character it cannot map, so a '?' that was not '?'
            // in the input marks a character outside ISO-8859-1.
            if (c == '?' && message.charAt(i) != '?') {
                throw new IllegalArgumentException(
                        "Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(c); // High level conversion of String message to String consisting of only
            // 8 bit characters (ISO-8859-1 range) as Java Strings cannot hold more
            // than one byte per character.
        }
        this.message = sb.toString();
        this.mode = SymbolShapeHint.FORCE_NONE;
        this.buffer = new StringBuilder(message.length());
        // A negative status means it is not yet set; ModeEncoder.v sets it to 0 only while it is
        // still negative.
        this.status = -1;
    }

    public
    char currentChar() {
        return message.charAt(position);
    }

    public
    boolean hasMore() {
        // The last trailing characters of the message count as already used up.
        return position < message.length() - trailing;
    }

    public
    void updateSymbolInfo(int dataCodewordCount) {
        // A new symbol is looked up only when none is chosen yet or the count exceeds the current
        // capacity, so the chosen symbol never shrinks.
        if (symbolInfo == null || dataCodewordCount > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(dataCodewordCount, mode);
        }
    }

    public
    void appendChar(char c) {
        buffer.append(c);
    }

}
