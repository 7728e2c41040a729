/*
 * Serves one dependency per provider instance, chosen by the index fixed at construction. Indexes
 * 1 to 3 and any unmatched index read from the shared ServiceComponents. Indexes 0, 4 and 5 return
 * process singletons from AnalyticsTracker, RemoteConfigManager and SessionManager. Each value is
 * passed to k_2.f before it is returned.
 */
package app.perf;

import com.facebook.share.internal.k_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import d4.AdFactory;

import e4.AdCache;

import core.AppState;

import n4.AnalyticsTracker;

import javax.inject.Provider;

public final  class  ServiceProvider  implements Provider {
    public  final  int  index ;

  public  final   ServiceComponents  components  ;


     public   ServiceProvider (  ServiceComponents   components ,  int  index) {
         this.index   =   index ;
        this.components =   components ;
    }


    /**
     * Returns an untyped Object, so callers must cast it. For example, index 7 falls to default,
     * where the inner switch does not match 3 and secondaryCache is returned.
     */
    public    Object  get () {

        AdFactory cache;
        switch(  this.index ){
            case 0:
                  // Reads nothing, but throws NullPointerException if components is null; cases 4
                  // and 5 make the same call before getInstance.
                  this.components.getClass();
                  AnalyticsTracker tracker =  AnalyticsTracker.getInstance() ;
                  k_2.f(tracker);
                  return tracker;

            case 1:
                AppState appContext = this.components.appContext ;
                k_2.f(appContext);
                return  appContext ;

            case 2:
                AdCache configSource = this.components.configSource ;
                k_2.f(configSource);
                return   configSource ;

            case 3:
                // Inside case 3 the index is always 3, so this branch returns primaryCache.
                switch(  this.index   ){
                    case  3   :
                        cache = this.components.primaryCache;
                        k_2.f(cache);
                        break;

                    default:
                        cache = this.components.secondaryCache;
                        k_2.f(cache);
                        break;
                }
               return  cache ;

            case 4:
                  this.components.getClass();
                  RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
                  k_2.f(remoteConfig);
                  return   remoteConfig;

            case 5:
                  this.components.getClass();
                  SessionManager sessionManager = SessionManager .getInstance() ;
                  k_2.f(sessionManager);
                  return   sessionManager ;

            default:
                switch( index ){
                    case 3   :
                        cache = components.primaryCache;
                        k_2.f(cache);
                        break;

                    default:
                        cache = components.secondaryCache;
                        k_2.f(cache);
                        break;
                }
                return   cache ;
        }
    }


}
