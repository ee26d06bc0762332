// Stand-in for the made-up "transport" package (not served): the context an event is sent under.
package transport

class EventContext(@JvmField val backendName: String, @JvmField val extras: ByteArray?)
