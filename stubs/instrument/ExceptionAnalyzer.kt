// Stand-in for the Facebook SDK's crash analyser, which turns off SDK features a crash came from: no SDK features run here.
package instrument

object ExceptionAnalyzer {
    @JvmStatic
    fun analyze(error: Throwable) {}
}
