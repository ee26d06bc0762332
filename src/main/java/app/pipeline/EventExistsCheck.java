/*
 * Runs one of two reads on the uploader's event store for one event context. Kind 0 reports
 * whether any event is stored for that context. Any other kind returns the batch of pending events
 * with their metadata, which DispatchAdapter.applyTo loads inside a store transaction.
 */
package app.pipeline;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import eventstore.EventStore;

import guard.GuardedCall;

import transport.EventContext;

public final class EventExistsCheck implements GuardedCall {
    public final int kind;
    public final EventUploader database;
    public final EventContext eventContext;

    public EventExistsCheck(EventUploader database, EventContext eventContext, int kind) {
        this.kind = kind;
        this.database = database;
        this.eventContext = eventContext;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                {
                    EventContext eventContext = this.eventContext;
                    EventStore eventStore = (EventStore) this.database.eventStore;
                    SQLiteDatabase db = eventStore.getDatabase();
                    // The context lookup and the existence query run in one transaction, so both
                    // reads see the same state.
                    db.beginTransaction();
                    Boolean hasEvents;
                    try {
                        Long contextId = EventStore.findContextId(db, eventContext);
                        // A context that was never stored has no events, so the answer is false
                        // without querying the events table.
                        if (contextId == null) {
                            hasEvents = Boolean.FALSE;
                        } else {
                            Cursor cursor = eventStore.getDatabase()
                                    .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                    new String[]{contextId.toString()});
                            try {
                                hasEvents = cursor.moveToNext();
                            } finally {
                                cursor.close();
                            }
                        }
                        // Marked successful only after both reads, and endTransaction in finally
                        // always closes the transaction.
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return hasEvents;
                }
            default:
                {
                    EventStore eventStore = (EventStore) this.database.eventStore;
                    // The store's inTransaction runs DispatchAdapter.applyTo with the open
                    // database.
                    return (Iterable) eventStore.inTransaction(new DispatchAdapter(eventStore, this.eventContext, 2));
                }
        }
    }
}
