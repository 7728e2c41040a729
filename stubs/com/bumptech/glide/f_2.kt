// Stand-in for an obfuscated merged helper (not Glide's): D fills each %s of a message template in turn, userId gives this install's user id (made once, kept in the preferences).
package com.bumptech.glide

object f_2 {

    @JvmStatic
    fun userId(context: android.content.Context): String {
        val prefs = context.getSharedPreferences("user_id", android.content.Context.MODE_PRIVATE)
        return prefs.getString("id", null) ?: java.util.UUID.randomUUID().toString().also { prefs.edit().putString("id", it).apply() }
    }

    @JvmStatic
    fun D(template: String, first: Any, second: Any): String {
        val args = arrayOf(first, second)
        val out = StringBuilder()
        var start = 0
        var used = 0
        while (used < args.size) {
            val at = template.indexOf("%s", start)
            if (at < 0) break
            out.append(template, start, at).append(args[used++])
            start = at + 2
        }
        return out.append(template, start, template.length).toString()
    }
}
