/*
 * Holds the shared flag disabled, fixed at Boolean.FALSE.
 */
package perf.config;

public abstract class DefaultFlags {

    public static final Boolean disabled = Boolean.FALSE;

}
