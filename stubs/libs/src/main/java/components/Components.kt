// Stand-in for the made-up "components" package (the component registry, not served): the members the merged classes call.
package components

import shared.ComponentContainer

fun interface ComponentFactory { fun buildInfo(container: ComponentContainer): Any? }

class Component(@JvmField val factory: ComponentFactory)
