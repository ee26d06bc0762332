// Stand-in for the made-up "text" package (UTF-8 bytes, not served): the members the merged classes call.
package text

import bytes.ByteBlock

object Utf8 { @JvmStatic fun encode(s: String) = ByteBlock(s.toByteArray(Charsets.UTF_8)) }
