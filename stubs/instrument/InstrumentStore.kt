// Stand-in for the Facebook SDK's crash-report store: reports are kept in memory, since there is no SDK server to send them to.
package instrument

object InstrumentStore {
    private val reports = HashMap<String, String>()

    @JvmStatic
    fun save(key: String, report: String) {
        reports[key] = report
    }
}
