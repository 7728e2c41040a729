/*
 * Immutable bundle of four references fixed at construction. ServiceProvider.get hands them out by
 * index: appContext for 1, configSource for 2, primaryCache for 3, and secondaryCache for indexes
 * above 5 or below 0.
 */
package app.perf;

import d4.AdFactory;

import e4.AdCache;

import core.AppState;

public final class ServiceComponents  {
    public  final  AdFactory secondaryCache;
    public  final  AdFactory primaryCache;
    public  final  AdCache configSource;
    public  final  AppState  appContext;

    public    ServiceComponents (AppState  appContext, AdCache configSource, AdFactory  primaryCache, AdFactory  secondaryCache) {
        this.appContext =  appContext;
        this.configSource =  configSource;
        this.primaryCache =  primaryCache;
        this.secondaryCache =  secondaryCache;
    }


}
