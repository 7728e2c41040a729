// Stand-in for DivKit's EvaluationContext (obfuscated): b variables, c stored values, d functions, f warnings.
package j4

class v_2(
    @JvmField val b: com.yandex.div.core.expression.variables.e_2,
    @JvmField val c: androidx.navigation.ui.c_2,
    @JvmField val d: com.yandex.div.evaluable.z_2,
    @JvmField val f: com.yandex.div.core.expression.e_2
)
