// Stand-in for the made-up "windowlayout" package (a window layout backend, not served): the members the merged classes call.
package windowlayout

class LayoutBackend(@JvmField val component: Any?)
