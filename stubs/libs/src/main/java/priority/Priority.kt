// Stand-in for the made-up "priority" package (event priority, not served): the members the merged classes call.
package priority

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
