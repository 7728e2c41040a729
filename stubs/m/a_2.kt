// Stand-in for the "no when-branch matched" error (obfuscated): hands on to kotlin-stdlib's.
package m

typealias a_2 = kotlin.NoWhenBranchMatchedException
