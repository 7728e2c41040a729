package listeners;

/**
 * What the painting options dialog calls back after a delete: an AdManagerHolder whose kind
 * names the list to refresh.
 */
public interface ActionListener {
}
