// Stand-in for the made-up "viewfinderutil" package (viewfinder helpers, not served): the members the merged classes call.
package viewfinderutil

import android.util.Log
import viewfinderexec.ViewfinderDirectExecutor

object ViewfinderExecutors { @JvmStatic fun directExecutor() = ViewfinderDirectExecutor }

object ViewfinderLogger { @JvmStatic fun debug(tag: String, msg: String) { Log.d(tag, msg) } }
