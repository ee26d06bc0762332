// Stand-in for the made-up "registry" package (an encoder registry, not served): the members the merged classes call.
package registry

import encoders.TypeEncoder

interface EncoderRegistry { fun registerEncoder(type: Class<*>, encoder: TypeEncoder): EncoderRegistry }
