// Stand-in for DivKit's DivStorage implementation (obfuscated).
package com.yandex.div.storage

class s_2(
    private val dispatcher: com.google.android.material.internal.t_2,
    private val resolver: u_2,
    private val root: r_2
) : d_2
