// Stand-in for the made-up "converters" package (request body converters, not served): the members the merged classes call.
package converters

fun interface BodyConverter { fun convert(value: Any?): Any }
