// Stand-in for the made-up "eventrecord" package (event records, not served): the members the merged classes call.
package eventrecord

import transport.EventRecord

class EventRecordBuilder(private val name: String, private val metadata: MutableMap<String, String>) {
    fun addMetadata(key: String, value: String): EventRecordBuilder { metadata[key] = value; return this }
    fun build() = EventRecord(name, metadata)
}
