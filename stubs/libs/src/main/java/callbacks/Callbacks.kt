// Stand-in for the made-up "callbacks" package (merged callbacks, not served): the members the merged classes call.
package callbacks

import android.database.Cursor
import metrics.MetricsBuilder
import persistence.StoreFunction

/** Kind 3 reads the dropped-event rows into [builder]'s metrics. */
class MultiCallback(private val store: Any, private val map: HashMap<Any?, Any?>, private val builder: MetricsBuilder, private val kind: Int) : StoreFunction {
    override fun apply(t: Any?): Any? {
        val cursor = t as Cursor
        while (cursor.moveToNext()) map[cursor.getString(0)] = cursor.getLong(2)
        builder.sourceMetrics.addAll(map.entries)
        return builder.build()
    }
}

fun interface ValueCallback { fun onValue(value: Any?) }
