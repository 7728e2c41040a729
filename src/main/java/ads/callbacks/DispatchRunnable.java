/*
 * Packages a kind code and two values into a Runnable so that a later run, possibly on another
 * thread, calls the matching handler. Most kinds cast first and second to the types that kind
 * expects and pass them to a static method. Kind 1 completes a task, kind 2 lazily opens
 * preferences and kind 4 unpacks a pending metric. The caller must pair each kind with values of
 * the right types, because a mismatch only shows up as a ClassCastException when the runnable
 * runs.
 */
package ads.callbacks;

import android.content.Context;
import android.webkit.WebView;

import androidx.core.util.Consumer;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.d1_2;
import com.vungle.ads.h3_2;
import com.vungle.ads.internal.k1_2;
import com.vungle.ads.internal.r0;
import com.vungle.ads.k0_2;
import com.vungle.ads.x0_2;

import java.io.Serializable;
import java.util.concurrent.CountDownLatch;

import metrics.MetricDispatcher;
import metrics.PendingMetric;
import notices.MessageReceiver;
import perf.PrefsHolder;
import results.ValueHandler;
import trace.TraceTimer;

// Runs one of several deferred actions, selected by kind, on the two captured values.
public final class DispatchRunnable  implements Runnable
{
    /**
     * Chooses the branch in run. Values outside 1 to 27, including 0 and negatives, go to the
     * default branch.
     */
    public final int kind;

    /**
     * Both values are final, so what run sees is fixed at construction; their expected types
     * depend on kind.
     */
    public final Object first;
    public final Object second;


    public DispatchRunnable(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                MainTask mainTask = (MainTask) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                // If mainTask is null this throws NullPointerException before the try, so that
                // failure reaches whoever calls run rather than the task source.
                mainTask.getClass();
                // Any Exception from compute becomes the task's failure, so code waiting on the
                // task sees it instead of the running thread.
                try {
                    taskCompletionSource.setResult(mainTask.compute());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                break;
            }
            case 2: {
                PrefsHolder prefsHolder = (PrefsHolder) this.first;
                Context context = (Context) this.second;
                // Only the first run with a non-null context creates the preferences. A null
                // context leaves them unset for a later attempt, and an existing instance is never
                // replaced.
                if (prefsHolder.prefs == null && context != null) {
                    prefsHolder.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                }
                break;
            }
            case 3: {
                AppStartTrace appStartTrace = (AppStartTrace) this.first;
                TraceTimer traceTimer = (TraceTimer) this.second;
                AppStartTrace.d(appStartTrace, traceTimer);
                break;
            }
            case 4: {
                MetricDispatcher dispatcher = (MetricDispatcher) this.first;
                PendingMetric pending = (PendingMetric) this.second;
                // The pending holder is unpacked here, so the dispatcher receives its metric and
                // state as separate arguments.
                dispatcher.dispatch(pending.metric, pending.state);
                break;
            }
            case 5: {
                // Throwing null raises a NullPointerException, so running kind 5 always ends in
                // that exception.
                throw null;
            }
            case 6: {
                // Passes the Runnable and the CountDownLatch on together as a pair.
                IronSourceThreadManager.b((Runnable) this.first, (CountDownLatch) this.second);
                break;
            }
            case 7: {
                LevelPlayNativeAd.b((LevelPlayNativeAd) this.first, (IronSourceError) this.second);
                break;
            }
            case 8: {
                com.ironsource.sdk.controller.v_2.i((com.ironsource.sdk.controller.v_2) this.first, (String) this.second);
                break;
            }
            case 9: {
                BiddingBaseManager.b((BiddingBaseManager) this.first, (String) this.second);
                break;
            }
            case 10: {
                BiddingBaseManager.c((BiddingBaseManager) this.first, (BiddingSignals) this.second);
                break;
            }
            case 11: {
                ShowOperationState.a((ShowOperationState) this.first, (UnityAds.UnityAdsShowCompletionState) this.second);
                break;
            }
            case 12: {
                ShowOperationState.b((ShowOperationState) this.first, (String) this.second);
                break;
            }
            case 13: {
                // first must be a boxed Integer here; any other type fails the cast.
                Store.a((Integer) this.first, (String) this.second);
                break;
            }
            case 14: {
                // Kinds 14 to 23, 25, 27 and the default branch forward to classes in the
                // com.vungle.ads packages, with only the casts done here.
                com.vungle.ads.z_2.a((com.vungle.ads.z_2) this.first, (h3_2) this.second);
                break;
            }
            case 15: {
                com.vungle.ads.c0_2.f((com.vungle.ads.d0_2) this.first, (h3_2) this.second);
                break;
            }
            case 16: {
                x0_2.b((d1_2) this.first, (h3_2) this.second);
                break;
            }
            case 17: {
                com.vungle.ads.internal.x_2.e((com.vungle.ads.internal.y_2) this.first, (h3_2) this.second);
                break;
            }
            case 18: {
                r0.b((Context) this.first, (String) this.second);
                break;
            }
            case 19: {
                k1_2.b((k0_2) this.first, (h3_2) this.second);
                break;
            }
            case 20: {
                k1_2.c((k1_2) this.first, (k0_2) this.second);
                break;
            }
            case 21: {
                com.vungle.ads.internal.load.i_2.a((com.vungle.ads.internal.load.i_2) this.first,
                        (com.vungle.ads.internal.load.a_2) this.second);
                break;
            }
            case 22: {
                com.vungle.ads.internal.load.e_2.b((com.vungle.ads.internal.load.i_2) this.first,
                        (com.vungle.ads.internal.downloader.n_2) this.second);
                break;
            }
            case 23: {
                com.vungle.ads.internal.network.m_2.b((com.vungle.ads.internal.network.m_2) this.first, (String) this.second);
                break;
            }
            case 24: {
                // Kind 24 requires the second value to be Serializable.
                ValueHandler.accept((ValueHandler) this.first, (Serializable) this.second);
                break;
            }
            case 25: {
                com.vungle.ads.internal.platform.b.a((com.vungle.ads.internal.platform.b) this.first, (Consumer) this.second);
                break;
            }
            case 26: {
                MessageReceiver.receive((MessageReceiver) this.first, (String) this.second);
                break;
            }
            case 27: {
                com.vungle.ads.internal.ui.m_2.b((com.vungle.ads.internal.ui.m_2) this.first, (WebView) this.second);
                break;
            }
            default: {
                // This branch catches every unlisted kind, so a wrong kind code reaches these
                // casts rather than doing nothing.
                com.vungle.ads.internal.util.i_2.a((Context) this.first, (com.vungle.ads.internal.util.i_2) this.second);
                break;
            }
        }
    }
}
