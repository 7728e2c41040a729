/*
 * Unchecked exception that carries an optional failure reason, JSON source and JSON summary along
 * with the message and cause.
 */
package app.error

import json.JsonSource

public class FailureException(
    public val reason: FailureReason?,
    message: String,
    cause: Throwable? = null,
    public val source: JsonSource? = null,
    public val jsonSummary: String? = null
) : RuntimeException(message, cause)
