// Stand-in for the made-up "persistence" package (an SQLite event store, not served): the members the merged classes call.
package persistence

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import events.DropReason

fun interface StoreFunction { fun apply(t: Any?): Any? }

interface EventStorage
interface HealthMetricsStore

fun interface StoreClock { fun getTime(): Long }

class StoreConfig(@JvmField val eventCleanUpAge: Long)

class SqlEventStore(private val db: SQLiteDatabase, @JvmField val clock: StoreClock, @JvmField val config: StoreConfig) : EventStorage, HealthMetricsStore {
    fun getDb() = db

    /**
     * Each call inserts a new row, whereas the transport runtime's SQLite event store adds the
     * count to an existing row for the same log source and reason and inserts only when none
     * exists.
     */
    fun recordLogEventDropped(count: Int, reason: DropReason, logSource: String) = db.execSQL(
        "INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)", arrayOf<Any>(logSource, reason.ordinal, count))

    fun inTransaction(function: StoreFunction): Any? {
        db.beginTransaction()
        try { return function.apply(db).also { db.setTransactionSuccessful() } } finally { db.endTransaction() }
    }

    companion object {
        @JvmStatic fun tryWithCursor(cursor: Cursor, function: StoreFunction): Any? = cursor.use { function.apply(it) }
    }
}

/** Runs store updates under one process-wide lock. */
interface ProcessCoordinator { suspend fun lock(owner: storage.StoreContext, block: Function2<*, *, *>) }

class ScopeHandle(@JvmField val owner: Any?)

class LockBlock(@JvmField val coordinator: Any?, @JvmField val owner: storage.StoreContext, @JvmField val block: Function2<*, *, *>, @JvmField val continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {}
}
