// Stand-in for DivKit's storage database opener (obfuscated).
package com.yandex.div.storage

import android.content.Context

class r_2(private val context: Context, private val version: s8.b, private val name: String)
