// Stand-in for the made-up "guards" package (null guards, not served): the members the merged classes call.
package guards

object Guards { @JvmStatic fun notNull(value: Any?) = requireNotNull(value) }
