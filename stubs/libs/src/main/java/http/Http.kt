// Stand-in for the made-up "http" package (multipart bodies, not served): the members the merged classes call.
package http

import bytes.ByteBlock

class ContentType(@JvmField val type: String, @JvmField val subtype: String)

class MultipartRequestBody(@JvmField val boundary: ByteBlock, @JvmField val type: ContentType, @JvmField val parts: List<*>) {
    companion object { @JvmField val MIXED = ContentType("multipart", "mixed") }
}
