package viewholder;

/**
 * Marks a helper bound to one list row's view holder.
 */
public interface HolderListener {
}
