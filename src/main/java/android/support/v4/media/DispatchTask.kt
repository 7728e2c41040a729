/*
 * Packs many unrelated small jobs into one Runnable: the kind fixed at construction picks a branch
 * of run, which casts first and second to that branch's own types, so a wrong pairing of kind and
 * arguments fails with ClassCastException only when run executes. Many branches guard their body
 * with ExceptionReporter.reportedObjects and hand any Throwable to
 * ExceptionReporter.reportException instead of letting it escape. Any kind without a branch falls
 * to runQueueNamed, which renames the current thread and calls drainQueue to empty the pending
 * task list held by the object in first. toString is overridden only for kind 17.
 */
package android.support.v4.media

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Pair
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout

import androidx.core.view.children

import com.adcolony.sdk.e1_2
import com.adcolony.sdk.w0_2
import com.facebook.internal.b0_2
import com.facebook.u_2
import com.facebook.v_2
import com.facebook.w_2
import com.facebook.RewardedAdListener
import com.google.android.material.textfield.t_2
import com.liulishuo.filedownloader.message.MessageSnapshot
import com.liulishuo.filedownloader.services.FDServiceSeparateHandler
import com.norvarix.coloringbook.GameActivity
import com.norvarix.coloringbook.MainActivity
import com.norvarix.coloringbook.fragment.MoreListCallback
import com.norvarix.coloringbook.item.UIGOToPaint
import com.norvarix.coloringbook.svg.SVGImageView
import com.norvarix.coloringbook.svg.SvgDocument
import com.norvarix.coloringbook.svg.SvgParseException
import accessibility.FocusHelper
import adtask.AdTaskHandler
import ads.callbacks.RewardedCallbackHolder
import app.ui.CallbackHub
import async.ResultCallback
import crash.guard.ExceptionReporter
import download.SnapshotDispatcher
import download.SnapshotReceiver
import events.EventPool
import executor.WorkerThreadFactory
import interstitialad.InterstitialAdHandler
import metadata.InputObserver
import ondevice.RemoteEventKind
import ondevice.RemoteEventSender
import render.RenderTask
import rewardedad.RewardedAdHandler
import store.PendingStore
import analytics.Analytics

import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A single Runnable whose action is chosen by kind. first and second are the two captured
 * arguments, and each case casts them to its own types.
 */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /**
     * This constructor takes the arguments in the order (second, first, kind) and forwards them to
     * the primary one.
     */
    constructor(second: Any?, first: Any?, kind: Int) : this(kind, first, second)

    /**
     * Kinds 0 through 28 except 6 have their own branch; 6, anything above 28 and any negative
     * kind go to runQueueNamed, so such a task needs first to hold the queue object and second the
     * name suffix.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val scheduler = first as k_2
                if (!n_2.b) {
                    throw NullPointerException()
                }
                Objects.toString(second as ComponentName?)
                toString()
                // both paths end here; the scheduler is never usable
                scheduler.javaClass
                throw NullPointerException()
            }
            // The priority change stays on the thread after the runnable returns, so later work on
            // a reused thread also runs at background priority.
            1 -> {
                // Android's background priority, applied to the worker thread before the task runs.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                (second as Runnable).run()
            }
            2 -> {
                val factory = first as WorkerThreadFactory
                // With strictNetwork set, any network access from this thread kills the process
                // through penaltyDeath; the policy is per thread, is set before the runnable
                // starts and remains for the thread's later work.
                if (factory.strictNetwork) {
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build())
                }
                // Any Throwable, Errors included, is handed to factory.errorHandler and does not
                // propagate out of run.
                try {
                    (second as Runnable).run()
                } catch (e: Throwable) {
                    factory.errorHandler.handle(e)
                }
            }
            3 -> {
                // Kinds 3 to 12 other than 6 share this guard: the body is skipped when this exact
                // task instance is already in reportedObjects, and a failure is reported keyed by
                // this instance.
                if (!ExceptionReporter.reportedObjects.contains(this)) {
                    try {
                        val queue = first as com.facebook.e_2?
                        queue!!.f()
                    } catch (e: Throwable) {
                        ExceptionReporter.reportException(this, e)
                    }
                }
            }
            4 -> {
                if (!ExceptionReporter.reportedObjects.contains(this)) {
                    try {
                        com.facebook.l_2.h(second as Context?, first as String?)
                    } catch (e: Throwable) {
                        ExceptionReporter.reportException(this, e)
                    }
                }
            }
            5 -> {
                if (!ExceptionReporter.reportedObjects.contains(this)) {
                    try {
                        // Each pair's first is called with its second; both loops share one try,
                        // so a failure in any pair stops the loop and skips every callback.
                        for (pair in second as ArrayList<Pair<*, *>>) {
                            (pair.first as com.facebook.p_2).a(pair.second as w_2?)
                        }
                        // Callbacks in first run only after every pair has been handled.
                        for (callback in (first as v_2).d as ArrayList<u_2>) {
                            (callback as com.facebook.c_2).a()
                        }
                    } catch (e: Throwable) {
                        ExceptionReporter.reportException(this, e)
                    }
                }
            }
            7 -> {
                val blocked = ExceptionReporter.reportedObjects
                if (!blocked.contains(this)) {
                    try {
                        // The event is added under the key while holding the lock of the object
                        // that h_2.a() returns, so concurrent additions through this path do not
                        // interleave.
                        val collection: w0_2 = com.facebook.appevents.h_2.a()
                        val key = second as com.facebook.appevents.b?
                        val appEvent = first as com.facebook.appevents.f_2?
                        synchronized(collection) {
                            collection.u(key).a(appEvent)
                        }
                        // When l_2.b() returns 2 the count check is skipped and the task goes
                        // straight to scheduling.
                        if (com.facebook.appevents.l_2.b() != 2) {
                            val eventCount = com.facebook.appevents.h_2.a().t()
                            var threshold: Int? = null
                            // Each static read of h_2 is guarded and reported under the h_2 class
                            // key, so a failure there is recorded separately from this task.
                            if (!blocked.contains(com.facebook.appevents.h_2::class.java)) {
                                try {
                                    threshold = com.facebook.appevents.h_2.a
                                } catch (e: Throwable) {
                                    ExceptionReporter.reportException(com.facebook.appevents.h_2::class.java, e)
                                }
                            }
                            // Example: with threshold 100 and 101 stored events, a flush runs now
                            // with EVENT_THRESHOLD and the task returns without scheduling a
                            // delayed one; at exactly 100 it falls through to scheduling.
                            if (eventCount > threshold!!) {
                                com.facebook.appevents.h_2.e(com.facebook.appevents.p_2.EVENT_THRESHOLD)
                                return
                            }
                        }
                        var scheduledFlush: ScheduledFuture<*>? = null
                        if (!ExceptionReporter.reportedObjects.contains(com.facebook.appevents.h_2::class.java)) {
                            try {
                                scheduledFlush = com.facebook.appevents.h_2.d
                            } catch (e: Throwable) {
                                ExceptionReporter.reportException(com.facebook.appevents.h_2::class.java, e)
                            }
                        }
                        // schedule a flush only when none is pending
                        if (scheduledFlush == null) {
                            var executor: ScheduledExecutorService? = null
                            if (!ExceptionReporter.reportedObjects.contains(com.facebook.appevents.h_2::class.java)) {
                                try {
                                    executor = com.facebook.appevents.h_2.c
                                } catch (e: Throwable) {
                                    ExceptionReporter.reportException(com.facebook.appevents.h_2::class.java, e)
                                }
                            }
                            var flushRunnable: e1_2? = null
                            if (!ExceptionReporter.reportedObjects.contains(com.facebook.appevents.h_2::class.java)) {
                                try {
                                    flushRunnable = com.facebook.appevents.h_2.e
                                } catch (e: Throwable) {
                                    ExceptionReporter.reportException(com.facebook.appevents.h_2::class.java, e)
                                }
                            }
                            // The flush runnable is scheduled 15 seconds out, and the future is
                            // stored back into h_2.d so later tasks see a pending flush and skip
                            // scheduling as long as d stays set.
                            val future = executor!!.schedule(flushRunnable, 15L, TimeUnit.SECONDS)
                            if (!ExceptionReporter.reportedObjects.contains(com.facebook.appevents.h_2::class.java)) {
                                try {
                                    com.facebook.appevents.h_2.d = future
                                } catch (e: Throwable) {
                                    ExceptionReporter.reportException(com.facebook.appevents.h_2::class.java, e)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        ExceptionReporter.reportException(this, e)
                    }
                }
            }
            8 -> {
                if (!ExceptionReporter.reportedObjects.contains(this)) {
                    try {
                        com.facebook.appevents.j_2.d(second as com.facebook.appevents.b?, first as com.facebook.appevents.u_2?)
                    } catch (e: Throwable) {
                        ExceptionReporter.reportException(this, e)
                    }
                }
            }
            9 -> {
                if (!ExceptionReporter.reportedObjects.contains(this)) {
                    try {
                        val bundle = Bundle()
                        // classNames and flagKeys are parallel arrays: the class at index i being
                        // loadable sets flag i in the bundle and bit i in bitmask.
                        val classNames = arrayOf("com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService")
                        val flagKeys = arrayOf("core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included")
                        var bitmask = 0
                        for (i in classNames.indices) {
                            val className = classNames.get(i)
                            val flagKey = flagKeys.get(i)
                            try {
                                Class.forName(className)
                                bundle.putInt(flagKey, 1)
                                // Example: if only the classes at indices 0 and 2 load, bitmask is
                                // 1 or 4, which is 5; no loadable class leaves it 0.
                                bitmask = 1 shl i or bitmask
                            } catch (e: ClassNotFoundException) {
                                // kit not bundled
                            }
                        }
                        val sharedPreferences = (second as Context).getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        // The initialize event is logged only when the set of found classes
                        // differs from the stored mask; with no stored value the default 0 is
                        // used, so finding no classes on a first run logs nothing.
                        if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                            sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                            (first as com.facebook.appevents.l_2).g("fb_sdk_initialize", bundle)
                        }
                    } catch (e: Throwable) {
                        ExceptionReporter.reportException(this, e)
                    }
                }
            }
            10 -> {
                val blocked = ExceptionReporter.reportedObjects
                if (!blocked.contains(this)) {
                    try {
                        // Views that are not EditText, null included, are skipped with no report.
                        val view = second as View?
                        if (view is EditText) {
                            val observer = first as InputObserver?
                            InputObserver.observers
                            // Observer failures are reported under the InputObserver class key, so
                            // they do not reach the outer catch or get keyed by this task.
                            if (!blocked.contains(InputObserver::class.java)) {
                                try {
                                    observer!!.process(view)
                                } catch (e: Throwable) {
                                    ExceptionReporter.reportException(InputObserver::class.java, e)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        ExceptionReporter.reportException(this, e)
                    }
                }
            }
            11 -> {
                val blocked = ExceptionReporter.reportedObjects
                if (!blocked.contains(this)) {
                    try {
                        val eventName = second as String?
                        val events = Arrays.asList(first as com.facebook.appevents.f_2?)
                        if (!blocked.contains(RemoteEventSender::class.java)) {
                            try {
                                RemoteEventSender.sendEvents(RemoteEventKind.CUSTOM_APP_EVENTS, eventName, events)
                            } catch (e: Throwable) {
                                ExceptionReporter.reportException(RemoteEventSender::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        ExceptionReporter.reportException(this, e)
                    }
                }
            }
            12 -> {
                if (!ExceptionReporter.reportedObjects.contains(this)) {
                    try {
                        (second as b0_2 as com.facebook.appevents.n_2).a()
                    } catch (e: Throwable) {
                        ExceptionReporter.reportException(this, e)
                    }
                }
            }
            // Kinds 13, 15 and 16 differ only in the type b is cast to; each detaches the text
            // listener held in that object's e from the text field in second.
            13 -> (second as EditText).removeTextChangedListener(((first as com.google.android.material.textfield.d_2).b as com.google.android.material.textfield.g_2).e)
            14 -> {
                // The popup state is read once, so f and the j field receive the same value.
                var isPopupShowing = (second as AutoCompleteTextView).isPopupShowing
                val dropdown = first as com.google.android.material.textfield.j_2
                (dropdown.c as com.google.android.material.textfield.o_2).f(isPopupShowing)
                (dropdown.c as com.google.android.material.textfield.o_2).j = isPopupShowing
            }
            15 -> (second as AutoCompleteTextView).removeTextChangedListener(((first as com.google.android.material.textfield.d_2).b as com.google.android.material.textfield.o_2).e)
            16 -> (second as EditText).removeTextChangedListener(((first as com.google.android.material.textfield.d_2).b as t_2).e)
            17 -> {
                // Failures are split: ExecutionException is unwrapped to its cause,
                // RuntimeException and Error are passed unchanged, and each failure path returns
                // so onSuccess runs only when c0 returns normally.
                val result = try {
                    com.facebook.appevents.ml.f_2.c0(second as Future<*>?)
                } catch (e: ExecutionException) {
                    (first as ResultCallback).onFailure(e.cause)
                    return
                } catch (e: RuntimeException) {
                    (first as ResultCallback).onFailure(e)
                    return
                } catch (e: Error) {
                    (first as ResultCallback).onFailure(e)
                    return
                }
                (first as ResultCallback).onSuccess(result)
            }
            18 -> {
                val eventPool = first as EventPool
                val rewardedCallbackHolder = second as RewardedCallbackHolder?
                if (rewardedCallbackHolder == null) {
                    throw IllegalArgumentException("event must not be null!")
                }
                val eventName = rewardedCallbackHolder.eventName as String?
                var listeners = (eventPool.listeners as HashMap<String?, *>).get(eventName) as LinkedList<*>?
                if (listeners == null) {
                    // The first lookup is unlocked; when it misses, the map is read again under a
                    // lock on the interned event name, since equal interned strings are one object
                    // and every task for the same name shares that lock. No listener list means a
                    // return before the callback runs.
                    synchronized(eventName!!.intern()) {
                        listeners = (eventPool.listeners as HashMap<String?, *>).get(eventName) as LinkedList<*>?
                        if (listeners == null) {
                            return
                        }
                    }
                }
                // Iterating a copied array means changes to the list during the loop do not affect
                // this pass.
                val array = listeners!!.toArray()
                val length = array.size
                var index = 0
                while (index < length) {
                    val listener = array[index]
                    if (listener != null) {
                        requireNotNull(listener)
                        throw NullPointerException()
                    }
                    index++
                }
                // The callback runs only after every entry in the copy has been visited, and a
                // null callback is skipped.
                val callback = rewardedCallbackHolder.callback as Runnable?
                callback?.run()
            }
            19 -> {
                val dispatcher = first as SnapshotDispatcher
                // The receiver held by dispatcher.flow must be an FDServiceSeparateHandler, or the
                // cast fails before anything is received or removed.
                val receiver = dispatcher.flow.receiver as SnapshotReceiver
                val messageSnapshot = second as MessageSnapshot
                (receiver as FDServiceSeparateHandler).receive(messageSnapshot)
                // The id is removed only after receive returns; if it throws, the id stays pending.
                dispatcher.pendingIds.remove(messageSnapshot.id)
            }
            20 -> {
                val mainActivity = first as MainActivity
                // The extras src, g_flag and itemId travel to GameActivity; because it is started
                // for a result, its result comes back to mainActivity's onActivityResult with
                // request code 1111.
                val intent = Intent(mainActivity, GameActivity::class.java)
                intent.putExtra("src", "src_normal")
                val goToPaint = second as UIGOToPaint
                intent.putExtra("g_flag", goToPaint.flagId)
                intent.putExtra("itemId", goToPaint.itemId)
                mainActivity.startActivityForResult(intent, 1111)
            }
            21 -> {
                val moreListCallback = first as MoreListCallback
                // The adapter's count is set to what filter returns for the new list, then
                // notifyDataSetChanged makes the list redraw against that count.
                moreListCallback.fragment.listAdapter.setItemCount(moreListCallback.fragment.filter(second as List<Nothing>))
                moreListCallback.fragment.listAdapter.notifyDataSetChanged()
            }
            22 -> {
                val inputStream = second as InputStream?
                try {
                    // A null stream does nothing: no parse, no render and no close.
                    if (inputStream != null) {
                        ((first as CallbackHub).target as SVGImageView).mSvgData = SvgDocument.fromStream(inputStream)
                        val callbackHub = first as CallbackHub
                        // Rendering is posted to the main looper because view work belongs on the
                        // main thread, while the parsing above runs on whichever thread runs this
                        // task.
                        Handler(Looper.getMainLooper()).post(RenderTask(callbackHub, 1))
                    }
                } catch (e: SvgParseException) {
                    // On a parse failure the message is logged as an analytics event and no render
                    // is posted; mSvgData keeps its earlier value because the assignment never
                    // happened.
                    Analytics.logEvent(((first as CallbackHub).target as SVGImageView).ctx, "unexpected", "SVGParseException:" + e.message)
                    e.message
                } finally {
                    // A non-null stream is closed on every path, success or parse failure, and a
                    // failing close is only printed.
                    if (inputStream != null) {
                        try {
                            inputStream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            23 -> (first as com.unity3d.scar.adapter.common.h_2).c.show(second as Activity?)
            // Kinds 24 to 26 each report a null result to the handler in second; first is unused
            // by them.
            24 -> (second as RewardedAdHandler).onResult(null)
            25 -> (second as InterstitialAdHandler).onResult(null)
            26 -> (second as AdTaskHandler).onResult(null)
            27 -> {
                var view = second as View
                // first is only cast, never used, so a wrong type still fails here with
                // ClassCastException.
                first as FocusHelper
                val frameLayout = if (view is FrameLayout) {
                    view
                } else {
                    null
                }
                // Example: a FrameLayout with children A and B sends the events to A; an empty
                // FrameLayout or any other view receives them itself.
                if (frameLayout != null) {
                    // focus the first child of a container instead of the container itself
                    val firstOrNull = frameLayout.children.firstOrNull()
                    if (firstOrNull != null) {
                        view = firstOrNull
                    }
                }
                // Order: a focused event, then the accessibility focus action, then the
                // accessibility-focused event.
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            }
            28 -> (first as PendingStore).items.clear()
            else -> runQueueNamed()
        }
    }

    /** Runs the queue under a thread name suffixed with the queue's name. */
    fun runQueueNamed() {
        // Example: on a thread named pool-1 with second io, the name is pool-1-io during the
        // drain; a null second gives pool-1-null.
        val name = Thread.currentThread().getName()
        Thread.currentThread().setName(name + "-" + (second as String?))
        try {
            drainQueue()
        } finally {
            // The original thread name is restored even if drainQueue() throws.
            Thread.currentThread().setName(name)
        }
    }

    override fun toString(): String {
        when (kind) {
            // The returned text comes from helper, built from this class's simple name and a
            // holder whose value is the callback; other kinds keep the default toString.
            17 -> {
                // A holder carrying the callback is appended at the tail of helper's chain: the
                // old tail's next links to it, then c moves to it.
                val helper = com.google.common.base.c_2(DispatchTask::class.java.simpleName)
                val callback = first as ResultCallback?
                val holder = RewardedAdListener()
                helper.c.next = holder
                helper.c = holder
                holder.value = callback
                return helper.toString()
            }
            else -> return super.toString()
        }
    }

    /** Runs pending tasks until the queue is empty, as long as this runnable is the active runner. */
    fun drainQueue() {
        var tasks: List<*>? = null
        val queue = first as com.facebook.e_2
        // queue.c is the lock for d and e in every step of this method; d names the runnable
        // allowed to drain, so a task finding another instance there returns without touching
        // anything.
        synchronized(queue.c) {
            if ((queue.d as DispatchTask?) != this) {
                return
            }
            // Taking e and setting it to null in the same locked block hands this runner the whole
            // batch; a null e returns at once.
            val pending = queue.e as List<*>? ?: return
            tasks = pending
            queue.e = null
        }
        var running = true
        while (running) {
            if (tasks != null) {
                try {
                    // Tasks run outside the lock, and a RuntimeException from one is dropped so
                    // the rest of the batch still runs.
                    for (runnable in tasks as Iterable<Runnable>) {
                        try {
                            runnable.run()
                        } catch (e: RuntimeException) {
                            // a failing task does not stop the queue
                        }
                    }
                } catch (e: Throwable) {
                    // Any other Throwable, such as an Error, clears d under the lock so it no
                    // longer names this runnable, then is rethrown out of run.
                    val failedQueue = first as com.facebook.e_2
                    synchronized(failedQueue.c) {
                        failedQueue.d = null
                    }
                    throw e
                }
            }
            val nextQueue = first as com.facebook.e_2
            // Checking for a new batch and clearing d happen in one locked block, so d is cleared
            // only at a moment when e was seen null.
            synchronized(nextQueue.c) {
                val pending = nextQueue.e as List<*>?
                if (pending != null) {
                    tasks = pending
                    nextQueue.e = null
                } else {
                    nextQueue.d = null
                    running = false
                }
            }
        }
    }
}
