// Stand-in for the made-up "scopes" package (coroutine scopes, not served): the members the merged classes call.
package scopes

import kotlinx.coroutines.coroutineScope

object CoroutineScopes { suspend fun runScoped(block: suspend () -> Unit) = coroutineScope { block() } }
