// Stand-in for the Facebook SDK's crash-report kinds: only the crash shield's.
package instrument

enum class InstrumentType {
    CrashShield
}
