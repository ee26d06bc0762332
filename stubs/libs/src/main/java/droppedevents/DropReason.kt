// Stand-in for the made-up "droppedevents" package (not served): why stored events were dropped.
package droppedevents

enum class DropReason(val number: Int) { REASON_UNKNOWN(0), MESSAGE_TOO_OLD(1), CACHE_FULL(2), PAYLOAD_TOO_BIG(3), MAX_RETRIES_REACHED(4), INVALID_PAYLOD(5), SERVER_ERROR(6) }
