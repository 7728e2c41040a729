package listeners;

/**
 * Hears an int result from a gift, reward or unlock dialog: the daily gift and its receive dialog,
 * the claim dialog, the unlock choice and the finished-picture share tip.
 */
public interface GiftListener {
    void checkDailyGift(int result);
}
