// Stand-in for Glide's internal header-parser reader (obfuscated): q reads one parser's answer.
package u

interface j_2 {
    fun q(parser: f_2): Int
}
