// Stand-in for the code's obfuscated name of Kotlin's Function1: the library type itself.
package z9

typealias l_2<P, R> = (P) -> R
