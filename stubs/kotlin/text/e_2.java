// Stand-in for a Kotlin stdlib text value that ParsedValue holds (obfuscated name; only held).
package kotlin.text;

public final class e_2 {
}
