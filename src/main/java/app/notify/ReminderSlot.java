/*
 * Immutable pair of a reminder label and its drawable resource id.
 */
package app.notify;

public final class ReminderSlot {

    public final String text;

    public final int iconRes;

    public ReminderSlot(String text, int iconRes) {
        this.text = text;
        this.iconRes = iconRes;
    }
}
