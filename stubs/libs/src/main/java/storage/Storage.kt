// Stand-in for the made-up "storage" package (a data store's update queue, not served): the members the merged classes call.
package storage

interface StoreContext

class UpdateQueue { @JvmField val pending = java.util.concurrent.ConcurrentLinkedQueue<Any?>() }
