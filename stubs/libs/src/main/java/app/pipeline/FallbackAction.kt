// Stand-in for the pipeline's fallback action (its source is not in the first commit): what runs when a processor task cannot start.
package app.pipeline

class FallbackAction(@JvmField val kind: Int) : Runnable { override fun run() {} }
