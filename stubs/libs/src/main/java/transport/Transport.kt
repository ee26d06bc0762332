// Stand-in for the made-up "transport" package (not served): the context an event is sent under, and the event.
package transport

import contextbuilder.EventContextBuilder
import eventrecord.EventRecordBuilder
import priority.Priority

class EventContext @JvmOverloads constructor(@JvmField val backendName: String, @JvmField val extras: ByteArray?, @JvmField val priority: Priority = Priority.DEFAULT) {
    companion object { @JvmStatic fun builder() = EventContextBuilder() }
}

class TransportTarget(@JvmField val backendName: String)

class EventRecord(@JvmField val name: String, @JvmField val metadata: Map<String, String>) {
    fun toBuilder() = EventRecordBuilder(name, HashMap(metadata))
}
