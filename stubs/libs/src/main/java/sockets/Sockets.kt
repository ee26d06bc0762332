// Stand-in for the made-up "sockets" package (a websocket transport, not served): the members the merged classes call.
package sockets

import java.util.logging.Logger

fun interface FrameWriter { fun send(opcode: Int, payload: Any) }

class WebSocketTransport(@JvmField val writer: FrameWriter) {
    companion object { @JvmField val logger: Logger = Logger.getLogger(WebSocketTransport::class.java.name) }
}

class FlushTask(private val action: Runnable) : Runnable { override fun run() = action.run() }
