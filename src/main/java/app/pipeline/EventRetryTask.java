/*
 * Serves two roles, chosen by the constructor. Built with an uploader, call() adds one attempt to
 * each given event, records and deletes every event with 16 or more attempts, then sets the
 * context's next call time to now plus the delay. Built with a DelegatingScheduler, schedule()
 * wraps the Callable or Runnable with the completer in a ScheduledRunnable and schedules it on the
 * delegate.
 */
package app.pipeline;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import droppedevents.DropReason;

import eventstore.EventStore;
import eventstore.NextCallTimeUpdate;

import guard.GuardedCall;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import scheduling.DelegatingScheduler;
import scheduling.ScheduleCompleter;
import scheduling.ScheduledRunnable;
import scheduling.ScheduledTaskFactory;

import transport.EventContext;

public final class EventRetryTask implements GuardedCall, ScheduledTaskFactory {
    public final int kind;
    public final Object owner;
    public final Object items;
    /**
     * Holds the TimeUnit in the scheduler role and the EventContext in the uploader role.
     */
    public final Object timeUnitOrContext;
    /**
     * In the scheduler role, this value is counted in the unit held by timeUnitOrContext, not
     * necessarily in milliseconds.
     */
    public final long delayMillis;

    public EventRetryTask(DelegatingScheduler owner, Object runnable, long delay, TimeUnit unit, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = runnable;
        this.delayMillis = delay;
        this.timeUnitOrContext = unit;
    }

    /**
     * Sets kind 0; call() never reads kind.
     */
    public EventRetryTask(EventUploader uploader, Iterable iterable, EventContext eventContext, long delay) {
        this.kind = 0;
        owner = uploader;
        items = iterable;
        timeUnitOrContext = eventContext;
        this.delayMillis = delay;
    }

    @Override
    public Object call() {
        EventUploader uploader = (EventUploader) this.owner;
        EventStore eventStore = (EventStore) uploader.eventStore;
        Iterable events = (Iterable) this.items;
        // With no events, the attempt update is skipped, but the next call time is still set
        // below.
        if (events.iterator().hasNext()) {
            String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toIdList(events);
            SQLiteDatabase db = eventStore.getDatabase();
            db.beginTransaction();
            try {
                db.compileStatement(sql).execute();
                // Eventos com 16 ou mais tentativas são registrados como descartados e removidos
                Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                        null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        eventStore.recordDroppedEvent(count, DropReason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                // Runs after the counting query in the same transaction, so each deleted row was
                // first recorded as dropped. The threshold applies to the whole table, not just
                // this batch.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // Example: a clock time of 1000 and a delay of 30000 store 31000 as the next call time.
        long nextCallTime = uploader.clock.getTime() + this.delayMillis;
        EventContext eventContext = (EventContext) this.timeUnitOrContext;
        eventStore.inTransaction(new NextCallTimeUpdate(nextCallTime, eventContext));
        return null;
    }

    @Override
    public ScheduledFuture schedule(ScheduleCompleter completer) {
        // Kind 1 wraps a Runnable as ScheduledRunnable kind 1. Every other kind wraps a Callable
        // as kind 2. Both use the same delay and unit.
        switch (kind) {
            default: {
                DelegatingScheduler scheduler = (DelegatingScheduler) owner;
                ScheduledRunnable task = new ScheduledRunnable(scheduler, (Callable) items, completer, 2);
                return scheduler.delegate.schedule(task, this.delayMillis, (TimeUnit) timeUnitOrContext);
            }
            case 1: {
                DelegatingScheduler scheduler = (DelegatingScheduler) owner;
                return scheduler.delegate.schedule(new ScheduledRunnable(scheduler, (Runnable) items, completer, 1), this.delayMillis, (TimeUnit) timeUnitOrContext);
            }
        }
    }
}
