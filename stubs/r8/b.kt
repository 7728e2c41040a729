// Stand-in for DivKit's DivItemBuilderResult (obfuscated): a Div with the resolver it is evaluated against.
package r8

class b(@JvmField val div: ui.style.n0_2, @JvmField val resolver: com.yandex.div.json.expressions.i_2)
