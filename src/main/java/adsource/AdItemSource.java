package adsource;

/**
 * A list of items read through a cursor (ads.manager.AdList).
 */
public interface AdItemSource {
}
