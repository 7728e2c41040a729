/*
 * Defines an abstract encoder for a serialization library, plus a companion of unrelated helpers
 * that mostly format, convert or build values. Each indexed element write first reports its
 * position through O and then hands the value to a single-value method. Beginning a structure or
 * an inline element returns this same instance, so nested writes flow back into one object.
 * Booleans, doubles, floats, chars, enum indices and nulls throw unless a subclass overrides them.
 * A separate dispatcher, s0, routes each n0_2 subtype to an overridable hook that falls back to M.
 */
package com.facebook.appevents.ml

import android.animation.TimeInterpolator
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.os.BaseBundle
import android.text.TextUtils
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import android.util.DisplayMetrics

import androidx.fragment.app.FragmentActivity

import app.notify.ReminderChannel
import crash.guard.ExceptionReporter

import com.applovin.impl.vt
import com.facebook.share.internal.k_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.datepicker.j0_2
import com.google.android.material.internal.t_2
import com.yandex.div.evaluable.m_2
import com.yandex.div.evaluable.n_2
import com.yandex.div.json.expressions.i_2
import com.yandex.div.storage.r_2
import com.yandex.div.storage.s_2
import com.yandex.div.storage.u_2

import ui.style.a0_2
import ui.style.a5_2
import ui.style.b0_2
import ui.style.c0_2
import ui.style.d0_2
import ui.style.e0_2
import ui.style.g0_2
import ui.style.h0_2
import ui.style.i0_2
import ui.style.k0_2
import ui.style.l0_2
import ui.style.m0_2
import ui.style.n0_2
import ui.style.of
import ui.style.pe
import ui.style.th
import ui.style.u2_2
import ui.style.uh
import ui.style.x_2
import ui.style.y_2
import ui.style.z_2

import m8.f0_2

import java.io.Closeable
import java.io.File
import java.nio.charset.Charset
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

import kotlinx.serialization.internal.t1_2

import org.json.JSONArray
import org.json.JSONObject

import s3.l_2

/**
 * Subclasses must supply B, G, h, p, s and M. Because b, C and m all return this and c and z do
 * nothing, the encoder keeps no per-structure state of its own; any tracking of position must live
 * in the subclass's O override.
 */
abstract class g_2 : o9.c_2, ja.d_2, ja.b {

    /**
     * Every element method has this two-step shape. A subclass that needs element names or
     * positions overrides only O. Here u still routes to P, so a boolean element throws unless u
     * is overridden too.
     */
    override fun A(descriptor: kotlinx.serialization.descriptors.g_2, index: Int, value: Boolean) {
        O(descriptor, index)
        u(value)
    }

    abstract override fun B(value: Int)

    /**
     * No separate composite encoder is created; the descriptor only reaches b, which ignores it.
     */
    override fun C(descriptor: kotlinx.serialization.descriptors.g_2): ja.b =
        b(descriptor)

    override fun D(descriptor: kotlinx.serialization.descriptors.g_2, index: Int, value: Double) {
        O(descriptor, index)
        e(value)
    }

    /**
     * The index comes first and the descriptor last here, unlike the other element methods;
     * callers must pass the arguments in this order.
     */
    override fun E(index: Int, value: String, descriptor: kotlinx.serialization.descriptors.g_2) {
        O(descriptor, index)
        G(value)
    }

    override fun F(descriptor: kotlinx.serialization.descriptors.g_2, index: Int, value: Long) {
        O(descriptor, index)
        p(value)
    }

    abstract override fun G(value: String)

    /**
     * This is the common fallback for s0 and for every per-type hook below. d0_2, i0_2, e0_2 and
     * g0_2 values can only be handled here.
     */
    abstract fun M(data: n0_2, resolver: i_2): Any?

    open fun O(descriptor: kotlinx.serialization.descriptors.g_2, index: Int) {}

    /**
     * This is the sink for every value kind the base class does not encode: e, u, x, y and the
     * enum index from l all land here. The message names both the value's class and the encoder's
     * class.
     */
    open fun P(value: Any) {
        throw kotlinx.serialization.k_2("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    override fun b(descriptor: kotlinx.serialization.descriptors.g_2): ja.b =
        this

    override fun c(descriptor: kotlinx.serialization.descriptors.g_2) {}

    override fun e(value: Double) {
        P(value)
    }

    /**
     * This element method and i, k and t take a t1_2 descriptor rather than the general descriptor
     * type.
     */
    override fun f(descriptor: t1_2, index: Int, value: Char) {
        O(descriptor, index)
        y(value)
    }

    /**
     * o calls serializer.serialize(this, value), so a nested object's fields are written back
     * through this same encoder after O has marked the element.
     */
    override fun <T> g(
        descriptor: kotlinx.serialization.descriptors.g_2,
        index: Int,
        serializer: kotlinx.serialization.d_2<T>,
        value: T
    ) {
        O(descriptor, index)
        o(serializer, value)
    }

    /**
     * g0 through r0 each default to M. Overriding one changes only the s0 branch for its matching
     * subtype.
     */
    open fun g0(data: x_2, resolver: i_2): Any? =
        M(data, resolver)

    abstract override fun h(value: Byte)

    open fun h0(data: y_2, resolver: i_2): Any? =
        M(data, resolver)

    override fun i(descriptor: t1_2, index: Int, value: Byte) {
        O(descriptor, index)
        h(value)
    }

    open fun i0(data: z_2, resolver: i_2): Any? =
        M(data, resolver)

    /**
     * The nullable value is passed to t9.g_2.d together with this encoder, after O has run.
     */
    override fun <T : Any> j(
        descriptor: kotlinx.serialization.descriptors.g_2,
        index: Int,
        serializer: kotlinx.serialization.d_2<T>,
        value: T?
    ) {
        O(descriptor, index)
        t9.g_2.d(this, serializer, value)
    }

    open fun j0(data: a0_2, resolver: i_2): Any? =
        M(data, resolver)

    /**
     * The element's own descriptor is taken from descriptor.g(index). m returns this, so the
     * inline value is encoded by the same instance.
     */
    override fun k(descriptor: t1_2, index: Int): ja.d_2 {
        O(descriptor, index)
        return m(descriptor.g(index))
    }

    open fun k0(data: b0_2, resolver: i_2): Any? =
        M(data, resolver)

    /**
     * The ordinal goes to P as an Int, so enums throw unless l or P is overridden.
     */
    override fun l(enumDescriptor: kotlinx.serialization.descriptors.g_2, index: Int) {
        P(index)
    }

    open fun l0(data: c0_2, resolver: i_2): Any? =
        M(data, resolver)

    override fun m(descriptor: kotlinx.serialization.descriptors.g_2): ja.d_2 =
        this

    open fun m0(data: g9.f0_2, resolver: i_2): Any? =
        M(data, resolver)

    open fun n0(data: h0_2, resolver: i_2): Any? =
        M(data, resolver)

    override fun <T> o(serializer: kotlinx.serialization.d_2<T>, value: T) {
        serializer.serialize(this, value)
    }

    open fun o0(data: g9.j0_2, resolver: i_2): Any? =
        M(data, resolver)

    abstract override fun p(value: Long)

    open fun p0(data: k0_2, resolver: i_2): Any? =
        M(data, resolver)

    /**
     * This answers true for every descriptor, whatever its contents.
     */
    override fun q(descriptor: kotlinx.serialization.descriptors.g_2): Boolean =
        true

    open fun q0(data: l0_2, resolver: i_2): Any? =
        M(data, resolver)

    /**
     * Null has no default encoding. Any nullable value that reaches r fails unless a subclass
     * overrides it.
     */
    override fun r() {
        throw kotlinx.serialization.k_2("'null' is not supported by default")
    }

    open fun r0(data: m0_2, resolver: i_2): Any? =
        M(data, resolver)

    abstract override fun s(value: Short)

    /**
     * The first matching branch wins, so a value matching more than one listed type takes the
     * branch nearest the top.
     */
    open fun s0(div: n0_2, resolver: i_2): Any? {
        // Subtypes not listed here throw NoWhenBranchMatchedException. d0_2, i0_2, e0_2 and g0_2 go straight to M with no
        // per-type hook to override.
        return when (div) {
            is l0_2 -> q0(div, resolver)
            is c0_2 -> l0(div, resolver)
            is a0_2 -> j0(div, resolver)
            is h0_2 -> n0(div, resolver)
            is x_2 -> g0(div, resolver)
            is b0_2 -> k0(div, resolver)
            is z_2 -> i0(div, resolver)
            is g9.f0_2 -> m0(div, resolver)
            is k0_2 -> p0(div, resolver)
            is g9.j0_2 -> o0(div, resolver)
            is y_2 -> h0(div, resolver)
            is d0_2 -> M(div, resolver)
            is i0_2 -> M(div, resolver)
            is e0_2 -> M(div, resolver)
            is g0_2 -> M(div, resolver)
            is m0_2 -> r0(div, resolver)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun t(descriptor: t1_2, index: Int, value: Short) {
        O(descriptor, index)
        s(value)
    }

    /**
     * u, x, y and e are all deliberately thin: each forwards to P, so supporting one primitive
     * kind means overriding just that method.
     */
    override fun u(value: Boolean) {
        P(value)
    }

    override fun v(descriptor: kotlinx.serialization.descriptors.g_2, index: Int, value: Float) {
        O(descriptor, index)
        x(value)
    }

    override fun w(index: Int, value: Int, descriptor: kotlinx.serialization.descriptors.g_2) {
        O(descriptor, index)
        B(value)
    }

    override fun x(value: Float) {
        P(value)
    }

    override fun y(value: Char) {
        P(value)
    }

    override fun z() {}

    companion object {

        /**
         * A null closeable is ignored. With no cause, an exception thrown by close propagates to
         * the caller. With a cause, an exception thrown by close is caught and passed with the
         * cause to k_2.a instead of being thrown.
         */
        @JvmStatic
        fun H(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeError: Throwable) {
                        k_2.a(cause, closeError)
                    }
                }
            }
        }

        /**
         * Builds an s3.c_2 keyed on x4.a_2, with d set to 1 and g set to an s3.a_2 that wraps a
         * fixed x4.a_2 made from the two strings.
         */
        @JvmStatic
        fun I(first: String, second: String): s3.c_2<*> {
            val analytics = x4.a_2(first, second)
            val builder = s3.c_2.a(x4.a_2::class.java)
            builder.d = 1
            builder.g = s3.a_2(analytics, 0)
            return builder.b()
        }

        /**
         * J and K differ only in the fixed domain string given to AdError; the code and message
         * pass through unchanged.
         */
        @JvmStatic
        fun J(code: Int, message: String): AdError =
            AdError(code, message, "com.google.ads.mediation.mintegral")

        @JvmStatic
        fun K(code: Int, message: String): AdError =
            AdError(code, message, "com.mbridge.msdk")

        /**
         * TransitionSet plays its children together by default, so the fade and the z7.i_2 effect
         * run at once. The effect is built from data.g resolved against resolver, and the r7.a_2
         * interpolator is set on the whole set.
         */
        @JvmStatic
        fun L(data: uh, resolver: i_2): TransitionSet {
            val effect = z7.i_2(data.g.a(resolver), null)
            return TransitionSet()
                .addTransition(Fade())
                .addTransition(effect)
                .setInterpolator(r7.a_2())
        }

        /**
         * The 0.5 rounds to the nearest pixel: 3dp at density 2.625 gives 7.875 + 0.5 = 8.375,
         * which becomes 8. toInt truncates toward zero, so negative inputs do not round
         * symmetrically: -3dp gives -7.375, which becomes -7.
         */
        @JvmStatic
        fun dpToPx(context: Context, dpValue: Float): Int {
            return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        /**
         * Built the same way as I, but it also registers a dependency on Context through
         * builder.a, and g comes from x4.d_2 using the two arguments.
         */
        @JvmStatic
        fun Q(first: String, second: a5_2): s3.c_2<*> {
            val builder = s3.c_2.a(x4.a_2::class.java)
            builder.d = 1
            builder.a(l_2.b(Context::class.java))
            builder.g = x4.d_2(first, second, 0)
            return builder.b()
        }

        /**
         * Produces a call-style string using the default ", " separator, with each argument passed
         * through m_2.g. An empty list yields "name()".
         */
        @JvmStatic
        fun R(name: String, args: List<*>): String =
            args.joinToString(prefix = "$name(", postfix = ")", transform = m_2.g)

        /**
         * This is a lazily created singleton. The arguments are used only by the first call that
         * finds no instance; every later call returns that instance and ignores first and second.
         * The check is repeated inside the lock, so two threads racing here construct only one
         * ReminderChannel.
         */
        @JvmStatic
        fun reminderChannel(first: String, second: String): ReminderChannel {
            if (ReminderChannel.instance == null) {
                val instance = synchronized(ReminderChannel::class.java) {
                    if (ReminderChannel.instance == null) {
                        ReminderChannel.instance = ReminderChannel(first, second)
                    }
                    ReminderChannel.instance
                }
                ReminderChannel.instance = instance
            }
            return ReminderChannel.instance
        }

        /**
         * The current-time calendar from j0_2.e() is compared by year with a calendar set to time.
         * A timestamp in the same year is formatted without the year by V; any other year goes
         * through X, which includes it.
         */
        @JvmStatic
        fun T(time: Long): String {
            val calendar = j0_2.e()
            val calendar1 = j0_2.f(null)
            calendar1.timeInMillis = time
            if (calendar.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR)) {
                return V(time, Locale.getDefault())
            }
            return X(time, Locale.getDefault())
        }

        /**
         * The directory is facebook_ml/ under the files directory of com.facebook.l_2.h. It is
         * created on demand, and an existing directory is returned as is.
         * com.facebook.internal.k_2.k() runs before that directory is read.
         */
        @JvmStatic
        fun U(): File? {
            // This returns null once ExceptionReporter.reportedObjects holds this class, and also when
            // the directory cannot be created. Any throwable is recorded and also yields null.
            if (ExceptionReporter.reportedObjects.contains(g_2::class.java)) {
                return null
            }
            try {
                com.facebook.internal.k_2.k()
                val filesDir = com.facebook.l_2.h.filesDir
                val file = File(filesDir, "facebook_ml/")
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        return null
                    }
                }
                return file
            } catch (th: Throwable) {
                ExceptionReporter.reportException(g_2::class.java, th)
                return null
            }
        }

        /**
         * With a skeleton, ICU picks the order and punctuation of month and day for the locale.
         * Because the zone is fixed to UTC, a timestamp shows its UTC calendar day rather than the
         * device's local day.
         */
        @JvmStatic
        fun V(time: Long, locale: Locale): String {
            val formatter = DateFormat.getInstanceForSkeleton("MMMd", locale)
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"))
            return formatter.format(Date(time))
        }

        /**
         * A null activity returns the fixed value 1080. Otherwise the default display's width in
         * pixels is returned.
         */
        @JvmStatic
        fun screenWidth(activity: FragmentActivity?): Int {
            if (activity == null) {
                return 1080
            }
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }

        @JvmStatic
        fun X(time: Long, locale: Locale): String {
            val formatter = DateFormat.getInstanceForSkeleton("yMMMd", locale)
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"))
            return formatter.format(Date(time))
        }

        /**
         * The method returns at once when the proxy_notification_initialized preference is already
         * true; nothing shown here writes that flag.
         */
        @JvmStatic
        fun initProxyNotification(context: Context) {
            if (k_2.messagingPreferences(context).getBoolean("proxy_notification_initialized", false)) {
                return
            }

            // The executor is created before the version check but is only used on Android Q and
            // above.
            val executor = androidx.arch.core.executor.a_2(25)

            // Delegation is enabled unless the manifest meta-data turns it off
            val delegationEnabled = try {
                val applicationContext = context.applicationContext
                val packageManager: PackageManager? = applicationContext.packageManager
                if (packageManager != null) {
                    val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(
                        applicationContext.packageName,
                        PackageManager.GET_META_DATA
                    )
                    if (applicationInfo != null) {
                        val metaData: BaseBundle? = applicationInfo.metaData
                        if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                            applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                } else {
                    true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                true
            }

            // Below Q, only an already completed task is made. On Q and above, vt receives the
            // context, the delegation flag and a completion source, and runs on the executor. In
            // both cases the task is not returned to the caller.
            if (!PlatformVersion.isAtLeastQ()) {
                Tasks.forResult<Void>(null)
            } else {
                val taskCompletionSource = TaskCompletionSource<Void>()
                executor.execute(vt(context, delegationEnabled, taskCompletionSource, 2))
                taskCompletionSource.task
            }
        }

        /**
         * When component.a.a is non-null it is returned as is, and no new objects are built.
         * Otherwise a new chain is assembled on each call: root storage, a cache, templates
         * backend and analytics. The returned s_2 receives only the dispatcher, the u_2 resolver
         * and the root storage.
         */
        @JvmStatic
        fun Z(
            component: com.yandex.div.core.dagger.b,
            context: Context,
            parsingHistogramReporter: n8.i_2
        ): com.yandex.div.storage.d_2 {
            val stats = p8.b.a
            val cached = component.a.a
            if (cached != null) return cached as com.yandex.div.storage.d_2

            val histogramProvider = com.yandex.div.core.dagger.a_2(parsingHistogramReporter)
            val errorReporter = c9.e_2.a8
            val base = s8.b(9)
            val rootStorage = r_2(context, base, "")
            val cache = v8.a_2(1, com.yandex.div.storage.c_2(histogramProvider))
            val state = t9.f_2(stats)
            val backend = com.yandex.div.storage.templates.b(rootStorage, errorReporter, state, cache)
            com.yandex.div.storage.analytics.b(null, backend, errorReporter)
            val dispatcher = t_2()
            LinkedHashMap<Any, Any>()
            val resolver = u_2(rootStorage)
            return s_2(dispatcher, resolver, rootStorage)
        }

        /**
         * This never returns. For example, a0(null, "1 + 'a'", "reason.") throws with the message
         * "Failed to evaluate [1 + 'a']. reason." and no cause.
         */
        @JvmStatic
        fun a0(
            cause: Exception?,
            expression: String,
            reason: String
        ): Nothing =
            throw com.yandex.div.evaluable.l_2("Failed to evaluate [$expression]. $reason", cause)

        /**
         * The source text is built from d0 renderings: 1L, "+" and "a" give "1 + 'a'". Operands of
         * different classes produce "different types: X and Y", so Long and Double differ, while
         * equal classes produce "X type". An operand outside the listed types throws "Unable to
         * find type" instead of the operator message.
         */
        @JvmStatic
        fun b0(
            operator: f0_2,
            left: Any,
            right: Any
        ): Nothing {
            val source = d0(left) + " " + operator + " " + d0(right)
            val reason = if (left::class != right::class) {
                "different types: ${
                    when (left) {
                        is Long -> n_2.INTEGER
                        is Double -> n_2.NUMBER
                        is Boolean -> n_2.BOOLEAN
                        is String -> n_2.STRING
                        is com.yandex.div.evaluable.types.c_2 -> n_2.DATETIME
                        is com.yandex.div.evaluable.types.a_2 -> n_2.COLOR
                        is com.yandex.div.evaluable.types.d_2 -> n_2.URL
                        is JSONObject -> n_2.DICT
                        is JSONArray -> n_2.ARRAY
                        else -> throw com.yandex.div.evaluable.l_2("Unable to find type for ${left.javaClass.name}")
                    }.a()
                } and ${
                    when (right) {
                        is Long -> n_2.INTEGER
                        is Double -> n_2.NUMBER
                        is Boolean -> n_2.BOOLEAN
                        is String -> n_2.STRING
                        is com.yandex.div.evaluable.types.c_2 -> n_2.DATETIME
                        is com.yandex.div.evaluable.types.a_2 -> n_2.COLOR
                        is com.yandex.div.evaluable.types.d_2 -> n_2.URL
                        is JSONObject -> n_2.DICT
                        is JSONArray -> n_2.ARRAY
                        else -> throw com.yandex.div.evaluable.l_2("Unable to find type for ${right.javaClass.name}")
                    }.a()
                }"
            } else {
                "${
                    when (left) {
                        is Long -> n_2.INTEGER
                        is Double -> n_2.NUMBER
                        is Boolean -> n_2.BOOLEAN
                        is String -> n_2.STRING
                        is com.yandex.div.evaluable.types.c_2 -> n_2.DATETIME
                        is com.yandex.div.evaluable.types.a_2 -> n_2.COLOR
                        is com.yandex.div.evaluable.types.d_2 -> n_2.URL
                        is JSONObject -> n_2.DICT
                        is JSONArray -> n_2.ARRAY
                        else -> throw com.yandex.div.evaluable.l_2("Unable to find type for ${left.javaClass.name}")
                    }.a()
                } type"
            }
            a0(null, source, "Operator '$operator' cannot be applied to $reason.")
        }

        /**
         * The failing call is rendered through R and reported through a0, so the message reads
         * like "Failed to evaluate [name(args)]. reason".
         */
        @JvmStatic
        fun c0(
            name: String,
            args: List<*>,
            reason: String,
            cause: Exception?
        ): Nothing = a0(cause, R(name, args), reason)

        /**
         * Strings are quoted, so "a" becomes 'a'. Arrays and dictionaries show only a placeholder,
         * never their contents, and everything else uses toString, so 5L gives 5.
         */
        @JvmStatic
        fun d0(value: Any): String =
            when (value) {
                is JSONArray -> "<array>"
                is JSONObject -> "<dict>"
                is String -> "'$value'"
                else -> value.toString()
            }

        /**
         * The case is chosen by the ordinal of the resolved enum in data.e. Ordinals 1 and 2 read
         * data.h when reverse is true and data.b otherwise; ordinal 1 passes null when that value
         * is missing, while ordinal 2 falls back to 1.0f. Ordinal 4 builds a set by calling e0 on
         * each entry of data.d. When the result is null, no duration or interpolator is applied
         * and null is returned.
         */
        @JvmStatic
        fun e0(
            data: u2_2,
            connectingTransitions: th,
            reverse: Boolean,
            resolver: i_2
        ): Transition? {
            val baseTransition: Transition? = when (data.e.a(resolver).ordinal) {
                0 -> Fade()
                1 -> {
                    val e4 = if (reverse) data.h else data.b
                    z7.i_2(connectingTransitions, e4?.let { it.a(resolver).toFloat() })
                }
                2 -> {
                    val e1 = if (reverse) data.h else data.b
                    z7.g_2(e1?.let { it.a(resolver).toFloat() } ?: 1.0f)
                }
                3 -> null
                4 -> TransitionSet().apply {
                    data.d?.forEach {
                        addTransition(e0(it, connectingTransitions, reverse, resolver))
                    }
                }
                5 -> null
                else -> throw NoWhenBranchMatchedException()
            }
            return baseTransition
                ?.setDuration(data.a.a(resolver).toLong())
                ?.setInterpolator(com.bumptech.glide.d_2.u(data.c.a(resolver)) as TimeInterpolator)
        }

        // Normalizes whitespace and returns the first 128 UTF-8 bytes of the text, zero-padded
        @JvmStatic
        fun f0(featureValue: String): IntArray? {
            // Once ExceptionReporter.reportedObjects holds this class, feature extraction is skipped
            // for good and returns null.
            val crashingObjects = ExceptionReporter.reportedObjects
            // crashingObjects is read once, so a report recorded later during this call is seen by
            // the second check below.
            if (crashingObjects.contains(g_2::class.java)) {
                return null
            }

            try {
                val MAX_NUM_FEATURES = 128
                val empty = IntArray(MAX_NUM_FEATURES)

                // If joining throws, joined is null and the !! below throws too. The outer catch
                // then reports again and the method returns null.
                val joined: String? = if (!crashingObjects.contains(g_2::class.java)) {
                    try {
                        // Trimming and splitting on whitespace runs collapse any spacing: "  hi
                        // there " becomes "hi there". An empty input becomes "", which gives an
                        // all-zero array.
                        TextUtils.join(" ", featureValue.trim { it <= ' ' }.split(Regex("\\s+")).toTypedArray())
                    } catch (e: Throwable) {
                        ExceptionReporter.reportException(g_2::class.java, e)
                        null
                    }
                } else {
                    null
                }
                val bytes = joined!!.toByteArray(Charset.forName("UTF-8"))

                // Bytes are masked to 0..255, so the UTF-8 form of é (0xC3 0xA9) is stored as 195
                // and 169, not as negative values. Text longer than 128 bytes is cut off, possibly
                // in the middle of a character.
                for (i in 0 until MAX_NUM_FEATURES) {
                    if (i < bytes.size) {
                        empty[i] = bytes[i].toInt() and 0xFF
                    } else {
                        empty[i] = 0
                    }
                }

                return empty
            } catch (e: Throwable) {
                ExceptionReporter.reportException(g_2::class.java, e)
            }

            return null
        }

        // Converts a size to pixels; raw values outside the Int range clamp to its bounds
        @JvmStatic
        fun t0(
            metrics: DisplayMetrics,
            expressionResolver: i_2,
            size: of?
        ): Int {
            // A null size leaves unit null, so it takes the else branch, which returns 0. The !!
            // in the DP, SP and PX branches rely on a non-null unit implying a non-null size.
            val unit = size?.b?.a(expressionResolver)
            return when (unit) {
                pe.DP -> com.bumptech.glide.c_2.X(size!!.c.a(expressionResolver), metrics)
                pe.SP -> com.bumptech.glide.c_2.M0(size!!.c.a(expressionResolver), metrics)
                pe.PX -> {
                    val rawValue = size!!.c.a(expressionResolver).toLong()
                    // Shifting right by 31 leaves 0 or -1 exactly when the value fits in an Int.
                    // 3000000000 shifts to 1 and becomes Int.MAX_VALUE, and -3000000000 shifts to
                    // -2 and becomes Int.MIN_VALUE.
                    val bytes = rawValue shr 31
                    if (bytes != 0L && bytes != -1L) (if (rawValue <= 0L) Int.MIN_VALUE else Int.MAX_VALUE) else rawValue.toInt()
                }
                else -> {
                    // This handles a size without a recognized unit and uses the same clamping as
                    // PX. A zero value always fits in an Int, so the flipped comparison here gives
                    // the same result.
                    val rawValue = size?.c?.a(expressionResolver)?.toLong() ?: return 0
                    val bytes = rawValue shr 31
                    if (bytes != 0L && bytes != -1L) (if (rawValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE) else rawValue.toInt()
                }
            }
        }
    }
}
