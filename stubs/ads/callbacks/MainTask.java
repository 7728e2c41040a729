// Stand-in for the FCM task DispatchRunnable (kind 1) computes into a TaskCompletionSource (not com.norvarix.coloringbook.MainTask).
package ads.callbacks;

public interface MainTask {
    Object compute() throws Exception;
}
