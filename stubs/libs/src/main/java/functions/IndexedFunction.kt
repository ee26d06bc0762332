// Stand-in for the made-up "functions" package (indexed store functions, not served): the members the merged classes call.
package functions

import android.database.sqlite.SQLiteDatabase
import persistence.StoreFunction
import transport.TransportTarget

/** Kind 1 lists every stored transport context. */
class IndexedFunction(private val kind: Int) : StoreFunction {
    override fun apply(t: Any?): Any? = (t as SQLiteDatabase).rawQuery("SELECT backend_name FROM transport_contexts", null).use {
        val out = ArrayList<TransportTarget>()
        while (it.moveToNext()) out.add(TransportTarget(it.getString(0)))
        out
    }
}
