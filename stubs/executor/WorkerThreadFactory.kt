// Stand-in for a Firebase/GMS worker thread factory: its strict-network flag and the handler for task failures.
package executor

class WorkerThreadFactory(@JvmField val strictNetwork: Boolean, @JvmField val errorHandler: ErrorHandler) {

    fun interface ErrorHandler {
        fun handle(error: Throwable)
    }
}
