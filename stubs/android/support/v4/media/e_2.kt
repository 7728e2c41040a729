// Stand-in for an obfuscated merged helper: z is a decompiled cast check with no effect, v starts a StringBuilder, C and q join two strings, o appends a number and a closing string, y writes an SDK log line.
package android.support.v4.media

import android.util.Log

object e_2 {

    @JvmStatic
    fun z(value: Any?) {}

    @JvmStatic
    fun v(first: String, second: String): StringBuilder = StringBuilder(first).append(second)

    @JvmStatic
    fun C(first: String, second: String): String = first + second

    @JvmStatic
    fun q(builder: StringBuilder, first: String, second: String): String = builder.append(first).append(second).toString()

    @JvmStatic
    fun o(builder: StringBuilder, value: Long, last: String): String = builder.append(value).append(last).toString()

    @JvmStatic
    fun y(type: Int, level: Int, message: String, sendToServer: Boolean) {
        Log.println(if (level == 0) Log.ERROR else Log.INFO, "AdColony", message)
    }
}
