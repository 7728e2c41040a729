// Stand-in for ZXing's Data Matrix C40-style encoder base under an obfuscated name: packs the values q makes three to two codewords and latches back to ASCII at the end.
package okhttp3;

import app.encoder.EncoderContext;
import app.util.CommonUtils;

public abstract class a0_2 {
    public a0_2(int kind) {
    }

    /** Appends the values for c to sb and returns how many. */
    public abstract int q(char c, StringBuilder sb);

    /** The encodation this encoder stands for. */
    public abstract int u();

    /** Encodes until the message ends or another encodation is cheaper at a triplet boundary. */
    public void d(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMore()) {
            char c = context.currentChar();
            context.position++;
            q(c, buffer);
            if (buffer.length() % 3 == 0) {
                G(context, buffer);
                if (CommonUtils.findLineBreak(context.message, context.position, u()) != u()) {
                    context.status = 0;
                    break;
                }
            }
        }
        v(context, buffer);
    }

    /** Writes the first three values as two codewords: 1600 c1 + 40 c2 + c3 + 1. */
    public static void G(EncoderContext context, StringBuilder buffer) {
        int v = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        context.appendChar((char) (v / 256));
        context.appendChar((char) (v % 256));
        buffer.delete(0, 3);
    }

    /**
     * Ends the run: two left-over values are padded with a Shift 1 value and written; a single
     * one is dropped and its character read again in ASCII. An unlatch (254) follows unless the
     * symbol is full and the message done.
     */
    public void v(EncoderContext context, StringBuilder buffer) {
        if (buffer.length() % 3 == 2) {
            buffer.append('\0');
        } else if (buffer.length() % 3 == 1) {
            buffer.setLength(buffer.length() - 1);
            context.position--;
        }
        while (buffer.length() >= 3) {
            G(context, buffer);
        }
        context.updateSymbolInfo(context.buffer.length());
        if (context.hasMore() || context.symbolInfo.getDataCapacity() > context.buffer.length()) {
            context.appendChar('\u00fe');
        }
        context.status = 0;
    }
}
