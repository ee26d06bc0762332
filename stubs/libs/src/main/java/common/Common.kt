// Stand-in for the made-up "common" package (common checks and encoders, not served): the members the merged classes call.
package common

object Checks {
    @JvmStatic fun checkArgument(ok: Boolean) = require(ok)
    @JvmStatic fun checkState(message: String, ok: Boolean) = check(ok) { message }
}

/** Encodes objects field by field when no registered encoder fits. */
class DefaultObjectEncoder private constructor() : support.EncoderFallback {
    companion object { @JvmField val INSTANCE = DefaultObjectEncoder() }
}

object ErrorHooks { @JvmStatic fun onError(t: Throwable) { t.printStackTrace() } }
