// Stand-in for the made-up "futures" package (a listenable-future helper set, not served): the members the merged classes call.
package futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/** Completes the future a [FutureResolver] was attached to. */
interface FutureCompleter {
    fun set(value: Any?): Boolean
    fun setException(t: Throwable): Boolean
}

fun interface FutureResolver { fun setCompletion(completer: FutureCompleter?): Any? }

/** Maps a value to a future of the next step. */
fun interface AsyncTransform { fun apply(input: Any?): Any? }

interface ResultCallback {
    fun onSuccess(result: Any?)
    fun onFailure(t: Throwable)
}

/** A future whose value is set once. */
open class PendingFuture : ListenableFuture<Any?>, FutureCompleter {
    private val listeners = ArrayList<Pair<Runnable, Executor>>()
    @Volatile private var done = false
    private var value: Any? = null
    private var error: Throwable? = null

    override fun set(value: Any?) = finish(value, null)
    override fun setException(t: Throwable) = finish(null, t)

    @Synchronized private fun finish(v: Any?, t: Throwable?): Boolean {
        if (done) return false
        value = v; error = t; done = true
        listeners.forEach { (r, e) -> e.execute(r) }
        return true
    }

    @Synchronized override fun addListener(listener: Runnable, executor: Executor) {
        if (done) executor.execute(listener) else listeners.add(listener to executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean) = setException(java.util.concurrent.CancellationException())
    override fun isCancelled() = error is java.util.concurrent.CancellationException
    override fun isDone() = done
    /**
     * Unlike Future.get, which blocks until the future completes, this returns at once: before set
     * or setException has run it gives null instead of waiting.
     */
    override fun get(): Any? {
        error?.let { throw java.util.concurrent.ExecutionException(it) }
        return value
    }
    /**
     * The timeout and unit are ignored, so this never waits and never throws TimeoutException as
     * Future.get with a timeout does; it returns whatever the untimed get gives at that moment.
     */
    override fun get(timeout: Long, unit: TimeUnit): Any? = get()
}

/** A future already holding a value (kind 0) or a failure (kind 1). */
class ImmediateFuture(kind: Int, value: Any?) : PendingFuture() {
    init { if (kind == 1) setException(value as Throwable) else set(value) }
    companion object { @JvmField val NULL_RESULT = ImmediateFuture(0, null) }
}

class FutureChain private constructor(@JvmField val future: ListenableFuture<*>) : ListenableFuture<Any?> by (future as ListenableFuture<Any?>) {
    companion object { @JvmStatic fun from(future: ListenableFuture<*>) = FutureChain(future) }
}

object FutureUtils {
    @JvmStatic fun immediateFuture(value: Any?) = ImmediateFuture(0, value)

    @JvmStatic fun transformAsync(input: ListenableFuture<*>, transform: AsyncTransform, executor: Executor): ListenableFuture<Any?> {
        val out = PendingFuture()
        FutureChains.addCallback(input, object : ResultCallback {
            override fun onSuccess(result: Any?) = try {
                FutureChains.propagateTransform(true, transform.apply(result) as ListenableFuture<*>, out, Executor { it.run() })
            } catch (t: Throwable) { out.setException(t); Unit }
            override fun onFailure(t: Throwable) { out.setException(t) }
        }, executor)
        return out
    }

    @JvmStatic fun addCallback(future: ListenableFuture<*>, callback: ResultCallback, executor: Executor) = FutureChains.addCallback(future, callback, executor)

    @JvmStatic fun allAsList(futures: List<*>): ListenableFuture<Any?> {
        val out = PendingFuture()
        val results = arrayOfNulls<Any?>(futures.size)
        var left = futures.size
        if (left == 0) out.set(emptyList<Any?>())
        futures.forEachIndexed { i, f ->
            FutureChains.addCallback(f as ListenableFuture<*>, object : ResultCallback {
                override fun onSuccess(result: Any?) { results[i] = result; if (--left == 0) out.set(results.toList()) }
                override fun onFailure(t: Throwable) { out.setException(t) }
            }, Executor { it.run() })
        }
        return out
    }
}

object FutureChains {
    @JvmStatic fun addCallback(future: ListenableFuture<*>, callback: ResultCallback, executor: Executor) =
        future.addListener({
            try { callback.onSuccess((future as Future<*>).get()) } catch (e: java.util.concurrent.ExecutionException) { callback.onFailure(e.cause ?: e) }
        }, executor)

    @JvmStatic fun transformAsync(input: ListenableFuture<*>, transform: AsyncTransform, executor: Executor) = FutureUtils.transformAsync(input, transform, executor)

    /** Passes the future's outcome to [completer]; with [propagateCancel] false a cancelled completer leaves the future alone. */
    @JvmStatic fun propagateTransform(propagateCancel: Boolean, future: ListenableFuture<*>?, completer: FutureCompleter?, executor: Executor) {
        future ?: return
        addCallback(future, object : ResultCallback {
            override fun onSuccess(result: Any?) { completer?.set(result) }
            override fun onFailure(t: Throwable) { completer?.setException(t) }
        }, executor)
    }
}

class SerializationConfig(@JvmField val json: Any)

class OutputCallback(@JvmField val kind: Int, @JvmField val target: Any?) : ResultCallback {
    override fun onSuccess(result: Any?) {}
    override fun onFailure(t: Throwable) {}
}
