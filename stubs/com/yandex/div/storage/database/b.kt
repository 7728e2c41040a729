// Stand-in for DivKit's Android storage database (obfuscated): b is the SQLite database.
package com.yandex.div.storage.database

import android.database.sqlite.SQLiteDatabase

class b(@JvmField val b: SQLiteDatabase) : g_2
