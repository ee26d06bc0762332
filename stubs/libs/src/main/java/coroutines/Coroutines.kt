// Stand-in for the made-up "coroutines" package (coroutine builders over kotlinx.coroutines, not served): the members the merged classes call.
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object GlobalScopeHolder

object DispatcherProvider { @JvmField val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default }

enum class StartMode(@JvmField val start: CoroutineStart) { DEFAULT(CoroutineStart.DEFAULT), ATOMIC(CoroutineStart.ATOMIC) }

class LaunchedJob(@JvmField val job: Job) {
    fun invokeOnCompletion(handler: (Throwable?) -> Unit) = job.invokeOnCompletion(handler)
}

object CoroutineBuilders {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @JvmStatic fun launch(scope: GlobalScopeHolder, context: CoroutineContext, start: StartMode, block: suspend () -> Unit) =
        LaunchedJob(GlobalScope.launch(context, start.start) { block() })
}
