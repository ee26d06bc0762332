// Stand-in for the made-up "eventstore" package (an SQLite event store, not served): the members the pipeline calls.
package eventstore

import android.database.sqlite.SQLiteDatabase
import droppedevents.DropReason
import transport.EventContext

fun interface DatabaseFunction { fun applyTo(db: Any?): Any? }

/** Stores the next upload time of a context. */
class NextCallTimeUpdate(private val nextCallTime: Long, private val context: EventContext) : DatabaseFunction {
    override fun applyTo(db: Any?): Any? {
        (db as SQLiteDatabase).execSQL(
            "UPDATE transport_contexts SET next_request_ms = ? WHERE backend_name = ?",
            arrayOf<Any>(nextCallTime, context.backendName)
        )
        return null
    }
}

open class EventStore(private val db: SQLiteDatabase) {
    fun getDatabase(): SQLiteDatabase = db

    /** Runs [function] in one transaction and returns its result. */
    fun inTransaction(function: DatabaseFunction): Any? {
        db.beginTransaction()
        try {
            return function.applyTo(db).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    fun recordDroppedEvent(count: Long, reason: DropReason, transportName: String) {
        db.execSQL(
            "INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
            arrayOf<Any>(transportName, reason.number, count)
        )
    }

    companion object {
        @JvmStatic fun toIdList(events: Iterable<*>): String = events.joinToString(",", "(", ")") { (it as StoredEvent).id.toString() }

        @JvmStatic fun findContextId(db: SQLiteDatabase, context: EventContext): Long? =
            db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ?", arrayOf(context.backendName)).use {
                if (it.moveToNext()) it.getLong(0) else null
            }
    }
}

class StoredEvent(@JvmField val id: Long, @JvmField val context: EventContext)
