/*
 * Maps characters to small code values for one of two character sets, chosen by mode, and
 * overrides the parent's mapping, grouping, end handling and main loop. Mode 0 gives space, digits
 * and lowercase letters one value each, and gives every other character a shift value plus a
 * second value. Mode 1 accepts only carriage return, '*', '>', space, digits and uppercase
 * letters. In mode 1, d walks the message, flushes each full group of three values through the
 * parent's G, and stops early when CommonUtils.findLineBreak returns a count other than u(); v
 * then handles the leftovers.
 */
package app.encoder;

import app.util.CommonUtils;
import okhttp3.a0_2;

/**
 * Character mapping for two encodation modes, selected by {@code mode}.
 */
public final
class ModeEncoder extends a0_2 {

    /**
     * Mode 0 selects the shift-based mapping in q, and any other value selects the restricted one.
     * v and d handle only the value 1 themselves and send every other value to the parent.
     */
    public final int mode;

    public ModeEncoder(int mode) {
        super(0x13);
        this.mode = mode;
    }

    @Override
    public
    int q(char c, StringBuilder sb) {
        // Returns how many values were appended to sb, so callers can track output length.
        switch (mode) {
            case 0:
                if (c == ' ') {
                    sb.append('\3');
                    return 1;
                }
                if (c >= '0' && c <= '9') {
                    // Digits become 4..13; for example '7' (55) gives 55 - 48 + 4 = 11.
                    sb.append((char) (c - 48 + 4));
                    return 1;
                }
                if (c >= 'a' && c <= 'z') {
                    // Lowercase letters become 14..39; for example 'c' (99) gives 99 - 97 + 14 =
                    // 16.
                    sb.append((char) (c - 97 + 14));
                    return 1;
                }
                // Control characters below space keep their own code after shift value 0.
                if (c < ' ') {
                    sb.append('\0'); //Shift 1 Set
                    sb.append(c);
                    return 2;
                }
                // '!'..'/' become 0..14 after shift value 1.
                if (c >= '!' && c <= '/') {
                    sb.append('\1'); //Shift 2 Set
                    sb.append((char) (c - 33));
                    return 2;
                }
                // ':'..'@' continue that shift-1 range at 15..21.
                if (c >= ':' && c <= '@') {
                    sb.append('\1'); //Shift 2 Set
                    sb.append((char) (c - 58 + 15));
                    return 2;
                }
                // '['..'_' continue the shift-1 range at 22..26.
                if (c >= '[' && c <= '_') {
                    sb.append('\1'); //Shift 2 Set
                    sb.append((char) (c - 91 + 22));
                    return 2;
                }
                if (c == '`') {
                    sb.append('\2'); //Shift 3 Set
                    sb.append((char) (c - 96));
                    return 2;
                }
                // Uppercase letters become 1..26 after shift value 2, with '`' taking 0 in the
                // same set.
                if (c >= 'A' && c <= 'Z') {
                    sb.append('\2'); //Shift 3 Set
                    sb.append((char) (c - 65 + 1));
                    return 2;
                }
                // '{' through 127 become 27..31 after shift value 2.
                if (c >= '{' && c <= 127) {
                    sb.append('\2'); // Shift 3 Set
                    sb.append((char) (c - 123 + 27));
                    return 2;
                }
                // Characters above 127 emit 1 and 30, then map c - 128 recursively. For example,
                // 233 becomes 105 ('i'), which maps to 22, so three values are written and 2 + 1 =
                // 3 is returned.
                sb.append("\1\36");
                /* Shift 2 Set, Upper Shift */
                return 2 + q((char) (c - 128), sb);
            default:
                // Each accepted character yields exactly one value. Digits become 4..13 and
                // uppercase letters 14..39, as in '0' giving 4 and 'A' giving 14.
                if (c == 13) {
                    sb.append('\0');
                } else if (c == '*') {
                    sb.append('\1');
                } else if (c == '>') {
                    sb.append('\2');
                } else if (c == ' ') {
                    sb.append('\3');
                } else if (c >= '0' && c <= '9') {
                    sb.append((char) (c - 48 + 4));
                } else if (c >= 'A' && c <= 'Z') {
                    sb.append((char) (c - 65 + 14));
                } else {
                    CommonUtils.throwIllegalCharacter(c);
                }
                return 1;
        }
    }

    @Override
    public
    int u() {
        // Returns 2 for mode 0 and 3 for any other mode; d compares the result of findLineBreak
        // against this value.
        switch (mode) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public
    void v(EncoderContext context, StringBuilder buffer) {
        switch (mode) {
            case 1:
                // Makes sure symbolInfo is large enough for the codewords already written before
                // the free space is measured.
                context.updateSymbolInfo(context.buffer.length());
                int available = context.symbolInfo.getDataCapacity() - context.buffer.length();
                int count = buffer.length();
                // Moves position back by the length of the leftover value buffer. In mode 1 every
                // character adds one value, so this equals the number of characters that buffer
                // holds.
                context.position -= count;
                // Appends 0xFE unless all three hold: at most one character remains, at most one
                // codeword is free, and those two counts are equal. For example, 1 remaining with
                // 1 available skips it, while 2 remaining adds it.
                if (context.message.length() - context.trailing - context.position > 1 ||
                        available > 1 ||
                        context.message.length() - context.trailing - context.position != available) {
                    context.appendChar('\u00fe');
                }
                // Replaces only the initial negative status, so a status set earlier is kept.
                if (context.status < 0) {
                    context.status = 0;
                }
                break;
            default:
                super.v(context, buffer);
        }
    }

    @Override
    public void d(EncoderContext context) {
        switch (mode) {
            case 1:
                StringBuilder buffer = new StringBuilder();
                while (context.hasMore()) {
                    char c = context.currentChar();
                    // Position advances before mapping, so v can rewind by the count of leftover
                    // values.
                    context.position++;
                    q(c, buffer);
                    // Flushes only at a multiple of three values, since each mode-1 character adds
                    // exactly one.
                    if (buffer.length() % 3 == 0) {
                        a0_2.G(context, buffer);
                        int count = CommonUtils.findLineBreak(context.message, context.position, u());
                        // A count other than u() sets status 0 and ends the loop; v still runs on
                        // whatever values remain.
                        if (count != u()) {
                            context.status = 0;
                            break;
                        }
                    }
                }
                v(context, buffer);
                break;
            default:
                super.d(context);
        }
    }
}
