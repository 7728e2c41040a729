/*
 * Four consent categories, declared as constants with no fields or behavior.
 */
package app.analytics;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
