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

object DrawableLoader { @JvmStatic fun load(context: android.content.Context, id: Int) = androidx.core.content.ContextCompat.getDrawable(context, id) }

interface EncoderFallback
class LogBatch

/** Writes encoded values to [stream]. */
class ProtoStreamEncoder(@JvmField val stream: java.io.OutputStream, @JvmField val encoders: Map<Any, Any>, @JvmField val valueEncoders: Map<Any, Any>, @JvmField val fallback: EncoderFallback)
