/*
 * Wraps a caller's IAdCaller so that a successful load also puts the LoadedAd into one of the
 * shared deques of an AdQueueManager. Completion and error events pass to the delegate unchanged,
 * whatever the index.
 */
package app.ads.queue;

import com.lemon.is.ad.IAdCaller;

import admob.LoadedAd;

public final class AdCallbackForwarder  implements IAdCaller {
    public  final  LoadedAd  ad;
    public  final  int index;
     public   final  AdQueueManager owner;
     public   final  IAdCaller delegate;



     /**
      * The loaded ad is queued on success: index 0 with the interstitials, any other with the
      * rewarded ads.
      */
     public   AdCallbackForwarder (AdQueueManager  owner  , IAdCaller  delegate ,  LoadedAd   ad  ,  int  index) {

         this.index   =    index ;
        this.owner = owner ;
         this.delegate =   delegate ;
         this.ad  =   ad   ;
    }

    /**
     * Passes adType to the delegate as is. Both switch branches make the same call.
     */
    public   void onAdCompleted (int adType) {
        switch( this.index   ){
            case    0   :
             this.delegate.onAdCompleted(adType);
                return ;
            default:

            this.delegate.onAdCompleted(adType);
        }
    }

    public   void onAdError (int adType, String errorMessage) {
        switch( this.index   ){
            case    0   :
                this.delegate.onAdError(adType, errorMessage);
                return ;
            default:
                this.delegate.onAdError(adType, errorMessage);

        }

    }

    public   void onAdSuccess () {
        switch( this.index   ){
            case 0:
                // The ad is queued before the delegate hears of success, so code in the delegate's
                // onAdSuccess can already find it in readyInterstitials.
                this.owner.readyInterstitials.add(this.ad);
                this.delegate.onAdSuccess();
                return;
            default:
                // Any index other than 0, such as 1 or -1, lands here.
                this.owner.readyRewarded.add(this.ad);
                this.delegate.onAdSuccess();

        }

    }


}
