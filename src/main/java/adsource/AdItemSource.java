package adsource;

/**
 * Marks a source of items that is walked with a cursor, such as the video export's frames.
 */
public interface AdItemSource {
}
