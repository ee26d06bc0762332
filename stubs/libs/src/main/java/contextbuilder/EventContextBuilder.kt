// Stand-in for the made-up "contextbuilder" package (event context builder, not served): the members the merged classes call.
package contextbuilder

import priority.Priority
import transport.EventContext

class EventContextBuilder {
    private var backendName: String? = null
    @JvmField var priority: Priority = Priority.DEFAULT
    @JvmField var extras: ByteArray? = null
    fun setBackendName(name: String): EventContextBuilder { backendName = name; return this }
    fun build() = EventContext(backendName!!, extras, priority)
}
