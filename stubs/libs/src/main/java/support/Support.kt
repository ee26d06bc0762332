// Stand-in for the made-up "support" package (small library helpers, not served): the members the merged classes call.
package support

import android.util.Log
import executors.DirectExecutor
import futures.FutureResolver
import futures.PendingFuture
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

object Logger {
    @JvmStatic fun debug(tag: String, msg: String) { Log.d(tag, msg) }
    @JvmStatic fun error(tag: String, msg: String) { Log.e(tag, msg) }
}

object ContextCombiner { @JvmStatic fun combine(context: CoroutineContext, dispatcher: CoroutineDispatcher) = context + dispatcher }

object ExecutorProvider { @JvmStatic fun directExecutor() = DirectExecutor }

object FutureAdapter {
    /** A future the resolver completes through its completer. */
    @JvmStatic fun getFuture(resolver: FutureResolver) = PendingFuture().also { resolver.setCompletion(it) }
}
