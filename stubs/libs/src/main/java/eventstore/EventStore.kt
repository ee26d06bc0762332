// Stand-in for the made-up "eventstore" package (an SQLite event store, not served): the members the pipeline calls.
package eventstore

import android.database.sqlite.SQLiteDatabase
import droppedevents.DropReason
import transport.EventContext
import transport.EventRecord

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

class EventMetadata(@JvmField val name: String, @JvmField val value: String)

class EventStoreConfig(@JvmField val loadBatchSize: Int)

open class EventStore(private val db: SQLiteDatabase, @JvmField val config: EventStoreConfig = EventStoreConfig(200)) {
    /** Up to [limit] events of [context], oldest first. */
    fun loadEvents(db: SQLiteDatabase, context: EventContext, limit: Int): ArrayList<StoredEvent> {
        val out = ArrayList<StoredEvent>()
        val id = findContextId(db, context) ?: return out
        db.rawQuery("SELECT _id, name FROM events WHERE context_id = ? LIMIT ?", arrayOf(id.toString(), limit.toString())).use {
            while (it.moveToNext()) out.add(StoredEvent(it.getLong(0), context, EventRecord(it.getString(1), emptyMap())))
        }
        return out
    }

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

class StoredEvent(@JvmField val id: Long, @JvmField val context: EventContext, @JvmField val event: EventRecord)
