// Stand-in for an ad SDK's ad task result handler.
package adtask

interface AdTaskHandler {
    fun onResult(result: Any?)
}
