// Stand-in for an obfuscated SDK helper: y writes an SDK log line.
package android.support.v4.media

import android.util.Log

object e_2 {

    @JvmStatic
    fun y(type: Int, level: Int, message: String, sendToServer: Boolean) {
        Log.println(if (level == 0) Log.ERROR else Log.INFO, "AdColony", message)
    }
}
