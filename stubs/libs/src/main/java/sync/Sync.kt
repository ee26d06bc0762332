// Stand-in for the made-up "sync" package (guarded sections, not served): the members the merged classes call.
package sync

fun interface GuardedSection { fun runDatabaseTask(): Any? }

/** A plain monitor object. */
class Monitor(@JvmField val kind: Int)
