// Stand-in for DivKit's dict variable (obfuscated): a name and its data element.
package q9

class j_2(private val name: String, private val value: k8.n_2)
