// Stand-in for the made-up "quirks" package (camera quirks, not served): the members the merged classes call.
package quirks

class FlashQuirkState(@JvmField val required: Boolean, @JvmField var active: Boolean)
