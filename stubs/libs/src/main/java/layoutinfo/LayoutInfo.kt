// Stand-in for the made-up "layoutinfo" package (window layout listeners, not served): the members the merged classes call.
package layoutinfo

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import java.util.concurrent.CopyOnWriteArrayList

class LayoutListener(@JvmField val activity: Activity, @JvmField val callback: Consumer<WindowLayoutInfo>) { @JvmField var lastInfo: WindowLayoutInfo? = null }

class LayoutComponent { @JvmField val listeners = CopyOnWriteArrayList<LayoutListener>() }
