// Stand-in for the made-up "fonts" package (a typeface cache, not served): the members the merged classes call.
package fonts

class TypefaceRequest
data class TypefaceCacheKey(val request: TypefaceRequest)
class CachedTypeface(@JvmField val value: Any?)
class ResolveResult(@JvmField val value: Any?)
fun interface FontLoadAction { suspend fun invoke(): Any? }
