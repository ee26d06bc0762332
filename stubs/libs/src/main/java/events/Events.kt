// Stand-in for the made-up "events" package (event store metrics, not served): the members the merged classes call.
package events

enum class DropReason { REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR }

class HealthMetrics(@JvmField val sourceMetrics: List<Any?>) {
    companion object { @JvmField val DEFAULT_VALUE = HealthMetrics(emptyList()) }
}

/** Receives a stream's events. */
interface EventSink
