// Stand-in for DivKit's parsing-failure reason: FailureException only carries it.
package app.error

enum class FailureReason
