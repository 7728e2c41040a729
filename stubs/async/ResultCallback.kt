// Stand-in for Guava's FutureCallback.
package async

interface ResultCallback {
    fun onSuccess(result: Any?)

    fun onFailure(error: Throwable?)
}
