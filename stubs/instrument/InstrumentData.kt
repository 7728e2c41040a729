// Stand-in for the Facebook SDK's crash report: the error and its kind, keyed by kind and time.
package instrument

class InstrumentData(private val error: Throwable, type: InstrumentType) {
    @JvmField
    val key: String = "${type.name}_${System.currentTimeMillis()}"

    fun isValid(): Boolean = true

    override fun toString(): String = error.stackTraceToString()
}
