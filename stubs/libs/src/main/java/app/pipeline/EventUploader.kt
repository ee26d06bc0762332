// Stand-in for the event uploader the pipeline classes read (its source is not in the first commit).
package app.pipeline

fun interface Clock { fun getTime(): Long }

fun interface WorkScheduler { fun schedule(context: transport.EventContext, attempt: Int, force: Boolean) }

class EventUploader(@JvmField val eventStore: Any, @JvmField val metricsStore: Any, @JvmField val clock: Clock, @JvmField val workScheduler: WorkScheduler)
