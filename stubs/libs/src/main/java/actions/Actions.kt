// Stand-in for the made-up "actions" package (merged actions, not served): the members the merged classes call.
package actions

/** A merged task; [kind] names the step it runs for [target]. */
class TaskRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable { override fun run() {} }

class OutputTask(@JvmField val processor: Any?, @JvmField val output: Any?, @JvmField val kind: Int) : Runnable { override fun run() {} }

/** What runs when a task cannot be queued. */
class ErrorAction(@JvmField val kind: Int) : Runnable { override fun run() {} }
