// Stand-in for DivKit's storage database handle (obfuscated).
package com.yandex.div.storage.database

interface g_2
