/*
 * Dispatches many unrelated callbacks through one class: each instance pairs an integer kind with
 * a target object, and every interface method switches on kind to decide how to cast target and
 * what to do. Several kinds cover event-store maintenance inside SQLite transactions: counting and
 * deleting expired events, reading dropped-event metrics, clearing them, and rescheduling
 * transports. Other kinds hand completers to futures and surfaces, complete or cancel tasks, and
 * parse a registration response bundle. The rest forward UI events to fragments and use cases. The
 * kind passed at construction must match the interface a caller invokes, otherwise the cast on
 * target fails at runtime.
 */
package app.dispatch

import scheduling.EventUploader
import scheduling.MultiRunnable
import scheduling.SchedulingInitializer

import processing.DeferredOutput
import processing.OutputSpec
import processing.SurfaceEdgeHandle
import processing.SurfaceOutputHandle

import android.content.Intent
import android.database.Cursor
import android.graphics.RectF
import android.os.Bundle
import android.os.SystemClock
import android.util.Log

import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.viewfinder.internal.surface.ViewfinderSurface
import androidx.fragment.app.FragmentResultListener

import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.WakeLockHolder
import com.google.firebase.messaging.WithinAppServiceConnection
import com.google.mlkit.vision.text.TextRecognizer
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.usecase.GetFaceDetectionModuleAvailabilityUseCase
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.usecase.UploadActiveVideoCaptureUseCase
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.intro.AVCIntroFragment
import com.ixsafen.android.sdk.capture.core.IxsafenFragment
import com.ixsafen.android.sdk.capture.core.config.Flow
import com.ixsafen.android.sdk.capture.core.features.face.FaceCaptureFragment
import com.ixsafen.android.sdk.capture.core.features.liveness.LivenessFragment
import com.ixsafen.android.sdk.capture.detector.mrz.MRZDetectorGoogle
import com.ixsafen.android.sdk.capture.ui.camera.view.AutoPlayVideoView

import concurrency.DefaultExecutors

import executors.CameraExecutors

import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Function

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ScheduledFuture

import kotlin.jvm.internal.Ref.ObjectRef

import capture.CameraRuntime
import capture.RotationInfo
import capture.RotationUpdateListener

import futures.AsyncTransform
import futures.FutureChains
import futures.FutureCompleter
import futures.FutureResolver
import futures.PendingFuture
import sync.GuardedSection
import persistence.EventStorage
import persistence.HealthMetricsStore
import persistence.SqlEventStore
import persistence.StoreFunction
import io.reactivex.rxjava3.core.SingleEmitter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import events.DropReason
import events.HealthMetrics
import metrics.MetricsBuilder
import callbacks.MultiCallback
import functions.IndexedFunction
import transport.TransportTarget
import transform.TransformHelper
import chaining.FutureLinks
import audio.AudioCapture

/**
 * One instance serves exactly one role. The kind tag chooses the branch in whichever method is
 * called, and target is cast to the type that branch expects.
 */
class MultiTaskRunner(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : FutureResolver, GuardedSection, StoreFunction, RotationUpdateListener, AsyncTransform, Continuation<Any?, Any?>, OnCompleteListener<Any?>, SingleOnSubscribe<Any?>, Function<Any?, Any?>, AutoPlayVideoView.AutoPlayVideoViewListener, FragmentResultListener, ActivityResultCallback<Any?> {
    /**
     * Kind 5 is the row handler that runDatabaseTask kind 2 passes to tryWithCursor, so it reads
     * that query's columns: column 0 is COUNT(*) and column 1 is transport_name. It records one
     * dropped entry per transport and returns null.
     */
    override fun apply(t: Any?): Any? {
        return when (kind) {
            18 -> applyAsync(t)
            5 -> {
                val cursor = t as Cursor
                val store = target as SqlEventStore
                while (cursor.moveToNext()) {
                    val uptimeMillis = cursor.getInt(0)
                    store.recordLogEventDropped(
                        uptimeMillis,
                        DropReason.MESSAGE_TOO_OLD,
                        cursor.getString(1)
                    )
                }
                null
            }
            else -> UploadActiveVideoCaptureUseCase.b(
                target as ObjectRef<*>,
                t as Throwable
            )
        }
    }

    /**
     * For each output, the rotation still to apply is the new device rotation minus the output's
     * own rotation, negated when the output is mirrored, then wrapped into 0..359. For example,
     * device 0 and output 90 give -90, which wraps to 270; if the output is mirrored the delta
     * becomes 90, which stays 90.
     */
    override fun rotateEntries(rotationInfo: RotationInfo) {
        for (entry in (target as Map<*, *>).entries) {
            val delta = rotationInfo.degrees - (entry.key as OutputSpec).rotationDegrees
            val mirrored: Boolean = (entry.key as OutputSpec).mirroring
            val signedDelta = if (mirrored) -delta else delta
            val unitRect: RectF = TransformHelper.UNIT_RECT
            val floorMod = Math.floorMod(signedDelta, 360)
            (entry.value as SurfaceEdgeHandle).updateTransformation(floorMod, -1)
        }
    }

    override fun onFragmentResult(s: String, bundle: Bundle) {
        IxsafenFragment.f(target as IxsafenFragment, s, bundle)
    }

    /**
     * Every database kind opens its own transaction and ends it in finally. Changes commit only
     * when setTransactionSuccessful is reached, so an exception rolls back the whole branch.
     */
    override fun runDatabaseTask(): Any? {
        val captured = target
        when (kind) {
            1 -> {
                // Builds an empty metrics builder and a map, then lets the cursor callback fill
                // them from every dropped-event row. The resulting HealthMetrics is returned after
                // commit.
                val store = (captured as HealthMetricsStore) as SqlEventStore
                val defaultValue = HealthMetrics.DEFAULT_VALUE
                val metricsBuilder = MetricsBuilder()
                metricsBuilder.window = null
                metricsBuilder.sourceMetrics = ArrayList<Any?>()
                metricsBuilder.globalMetrics = null
                metricsBuilder.appNamespace = ""
                val hashMap = HashMap<Any?, Any?>()
                val db = store.getDb()
                db.beginTransaction()
                val metrics = try {
                    val result = SqlEventStore.tryWithCursor(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        MultiCallback(store, hashMap, metricsBuilder, 3)
                    ) as HealthMetrics
                    db.setTransactionSuccessful()
                    result
                } finally {
                    db.endTransaction()
                }
                return metrics
            }
            2 -> {
                val store = (captured as EventStorage) as SqlEventStore
                // The cutoff is the current clock time minus the configured clean-up age, so
                // events older than that age are expired.
                val cutoff = store.clock.getTime() - store.config.eventCleanUpAge
                val db = store.getDb()
                db.beginTransaction()
                val executeUpdateDelete = try {
                    val args = arrayOf(cutoff.toString())
                    // Counting must come before deleting. The same args select the same rows, and
                    // once they are deleted there would be nothing left to record as dropped.
                    // Because both steps share one transaction, the drop records and the deletion
                    // commit or roll back together.
                    SqlEventStore.tryWithCursor(
                        db.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        MultiTaskRunner(5, store)
                    )
                    // Returns the number of rows deleted. The SELECT has no result of its own
                    // apart from what the kind 5 handler records.
                    val deletedRows =
                        db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                    deletedRows
                } finally {
                    db.endTransaction()
                }
                return executeUpdateDelete
            }
            3 -> {
                val store = (captured as EventUploader).metricsStore as SqlEventStore
                val db = store.getDb()
                db.beginTransaction()
                try {
                    // Clears all dropped-event counts and stamps the current clock time as the
                    // last metrics upload, in the same transaction. A failure in either statement
                    // therefore leaves both tables unchanged.
                    db.compileStatement("DELETE FROM log_event_dropped")
                        .execute()
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    db.setTransactionSuccessful()
                    return null
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                val initializer = captured as SchedulingInitializer
                // Reads the transport targets inside a store transaction, then schedules each of
                // them once with the arguments 1 and false. An empty result schedules nothing.
                val contexts = (initializer.store as SqlEventStore).inTransaction(IndexedFunction(1)) as Iterable<TransportTarget>
                val iterator = contexts.iterator()
                while (iterator.hasNext()) {
                    initializer.scheduler.schedule(iterator.next(), 1, false)
                }
                return null
            }
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        GetFaceDetectionModuleAvailabilityUseCase.b(
            target as GetFaceDetectionModuleAvailabilityUseCase,
            emitter
        )
    }

    /**
     * Kind 21 uses trySetResult, which only returns false if the source is already complete
     * instead of throwing. Kind 22 cancels with false, so a run already in progress is not
     * interrupted.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            20 -> WakeLockHolder.completeWakefulIntent(target as Intent)
            21 -> (target as WithinAppServiceConnection.BindRequest).taskCompletionSource.trySetResult(null)
            22 -> (target as ScheduledFuture<*>).cancel(false)
            else -> MRZDetectorGoogle.c(target as TextRecognizer, task)
        }
    }

    /**
     * Each branch stores or wires up the completer for its target. It returns a descriptive label
     * string rather than a value; the label is only text.
     */
    override fun setCompletion(completer: FutureCompleter?): Any? {
        when (kind) {
            0 -> {
                val executor = CameraExecutors.directExecutor()
                val future = target as ListenableFuture<*>?
                FutureChains.propagateTransform(
                    false,
                    future,
                    completer,
                    executor
                )
                return "nonCancellationPropagating[$future]"
            }
            6 -> {
                val output = target as DeferredOutput
                // Keeps the completer on the output so that the output can later settle the future
                // itself. The label includes the output's hash code to tell instances apart.
                output.completer = completer
                return "SettableFuture hashCode: " + output.hashCode()
            }
            7 -> {
                (target as SurfaceOutputHandle).closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
            10 -> {
                val audio = target as AudioCapture
                audio.executor.execute(MultiRunnable(audio, completer, 15))
                return "AudioSource-release"
            }
            13 -> {
                val surface = target as ViewfinderSurface
                // The completer is assigned while holding the surface's own lock, so code that
                // reads mTerminationCompleter under that same lock never sees it half set. The
                // same pattern is used for kind 16.
                synchronized(surface.mLock) {
                    surface.mTerminationCompleter = completer
                }
                return "ViewfinderSurface-termination($surface)"
            }
            15 -> {
                val executor = DefaultExecutors.defaultExecutor()
                val future = target as PendingFuture?
                FutureLinks.propagateResult(
                    false,
                    future,
                    completer,
                    executor
                )
                return "nonCancellationPropagating[$future]"
            }
            16 -> {
                val surface = target as DeferrableSurface
                synchronized(surface.mLock) {
                    surface.mTerminationCompleter = completer
                }
                return "DeferrableSurface-termination($surface)"
            }
            else -> {
                val observable = target as LiveDataObservable<*>
                CameraExecutors.mainThreadExecutor().execute(
                    MultiRunnable(
                        observable,
                        completer,
                        2
                    )
                )
                // The label includes the uptime at the moment the fetch is posted to the main
                // thread, which lets separate fetches of the same observable be told apart.
                return "$observable [fetch@" + SystemClock.uptimeMillis() + "]"
            }
        }
    }

    /**
     * Ignores its input beyond the cast and always returns the runtime's initialization future.
     * apply uses this for kind 18.
     */
    fun applyAsync(t: Any?): ListenableFuture<*> {
        t as Void?
        return (target as CameraRuntime).initFuture
    }

    /**
     * The response bundle is checked in a fixed order: registration_id, then unregistered, then
     * error. A bundle carrying both an id and an error therefore yields the id. A missing bundle,
     * or one with none of these keys, ends in SERVICE_NOT_AVAILABLE; the second case is logged
     * first.
     */
    override fun then(task: Task<Any?>): Any? {
        val registrationId = task!!.result as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        val idBelowIceCream = registrationId.getString("registration_id")
        if (idBelowIceCream != null) {
            return idBelowIceCream
        }
        val unregistered = registrationId.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = registrationId.getString("error")
        return when {
            "RST" == error -> throw IOException("INSTANCE_ID_RESET")
            error != null -> throw IOException(error)
            else -> {
                Log.w("FirebaseMessaging", "Unexpected response: $registrationId", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
    }

    /**
     * Kind 27 sends the result to the face capture fragment. Every other kind sends it to the
     * liveness fragment, and both expect result to be a Flow.Result.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            27 -> FaceCaptureFragment.f(
                target as FaceCaptureFragment,
                result as Flow.Result
            )
            else -> LivenessFragment.f(
                target as LivenessFragment,
                result as Flow.Result
            )
        }
    }

    override fun onReloadPressed() {
        AVCIntroFragment.i(target as AVCIntroFragment)
    }
}
