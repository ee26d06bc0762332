/*
 * Packs an owner object, a payload object and an integer kind into one callback that implements
 * many listener and function interfaces. Each interface method casts owner and payload to the
 * types it expects, and where one interface serves several uses it switches on kind to pick the
 * branch. The event-store branches load a batch of pending events with their metadata, delete
 * events by id, or record dropped-event counts. The other branches start camera, viewfinder and
 * renderer setup through a completer, forward detector and messaging callbacks, and build
 * component info inside a trace section.
 */
package app.pipeline;

import adapters.PlatformInfoExtractor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.view.TextureViewImplementation;
import androidx.core.util.Consumer;
import futures.ResultCallback;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.VideoCapture;
import androidx.camera.viewfinder.ViewfinderSurfaceRequest;

import camera2.CameraStateProvider;
import camera2.CaptureSession;

import cameracore.CameraCore;
import cameracore.CameraInitTask;
import cameracore.GlRenderInput;
import cameracore.SurfaceRequest;

import camerastate.CameraStateRelay;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.ixsafen.android.sdk.capture.component.document.internal.utils.OverlayViewInflater;
import com.ixsafen.android.sdk.capture.detector.barcode.BarcodeDetectorGoogle;
import com.ixsafen.android.sdk.capture.detector.face.FaceDetectorGoogle;
import com.ixsafen.android.sdk.capture.detector.face.FaceOnDocumentDetectorGoogle;
import com.ixsafen.android.sdk.capture.internal.util.TaskExtensionKt;
import com.ixsafen.android.sdk.capture.ui.camera.FaceDetectionFrame;
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics;
import com.ixsafen.android.sdk.capture.ui.camera.OverlayView;

import completer.Completer;
import completer.CompleterResolver;

import completion.CompletionHandlerAdapter;

import components.Component;
import components.ComponentFactory;

import contextbuilder.EventContextBuilder;

import coroutines.CoroutineBuilders;
import coroutines.DispatcherProvider;
import coroutines.GlobalScopeHolder;
import coroutines.LaunchedJob;
import coroutines.StartMode;

import droppedevents.DropReason;

import eventrecord.EventRecordBuilder;

import eventstore.DatabaseFunction;
import eventstore.EventMetadata;
import eventstore.EventStore;
import eventstore.EventStoreConfig;
import eventstore.StoredEvent;

import executors.DirectExecutor;

import flow.Flow;

import flowbridge.EmitFlowBlock;
import flowbridge.JobCancellable;

import futures.AsyncTransform;
import futures.FutureChain;
import futures.FutureUtils;
import futures.ImmediateFuture;
import app.dispatch.MultiTaskRunner;

import guard.GuardedCall;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import platforminfo.LibraryVersion;

import priority.Priority;

import processing.ProcessingTask;
import processing.SurfaceProcessor;


import rxsource.StreamOnSubscribe;

import rxstream.StreamEmitter;

import shared.ComponentContainer;
import shared.StreamUpdateObserver;
import shared.VideoCaptureDefaults;

import support.ContextCombiner;
import support.ExecutorProvider;
import support.Logger;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;

import transport.EventContext;
import transport.EventRecord;

import viewfinderexec.ViewfinderDirectExecutor;

import viewfinderutil.ViewfinderExecutors;
import viewfinderutil.ViewfinderLogger;

public final class DispatchAdapter implements GuardedCall, DatabaseFunction, CompleterResolver, StreamOnSubscribe, OnCompleteListener, Continuation, OverlayView.Listener, OnFailureListener, SingleOnSubscribe, AsyncTransform, ImageReaderProxy.OnImageAvailableListener, ComponentFactory {
    /**
     * Picks the branch in methods whose interface has several uses; applyTo, apply, the Flow
     * subscribe, onComplete, then and onOverlayMetrics never read it.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Arguments go in the order owner, payload, kind. Which types owner and payload must have
     * depends on the interface method that will be called and on kind, so a mismatch only fails at
     * call time, as a ClassCastException.
     */
    public DispatchAdapter(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Runs with the database the store passes in. It loads up to loadBatchSize events for the
     * requested context, fills the rest of the batch from the other priorities, then attaches
     * every stored metadata row to its event.
     */
    @Override
    public Object applyTo(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        EventStore eventStore = (EventStore) this.owner;
        EventStoreConfig config = eventStore.config;
        int batchSize = config.loadBatchSize;
        EventContext eventContext = (EventContext) this.payload;
        // This first query uses the requested priority, so those events come first in the returned
        // list.
        ArrayList events = eventStore.loadEvents(database, eventContext, batchSize);
        // Completa o lote com eventos das demais prioridades
        for (Priority priority : Priority.values()) {
            if (priority != eventContext.priority) {
                int size = events.size();
                // Example: with a batch size of 50 and 30 events already loaded, the next priority
                // is asked for at most 20. Once the list reaches 50, the loop stops.
                int remaining = config.loadBatchSize - size;
                if (remaining <= 0) {
                    break;
                }
                EventContextBuilder builder = EventContext.builder();
                builder.setBackendName(eventContext.backendName);
                // Priority.values() never contains null, so this throw does not fire inside this
                // loop.
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                builder.priority = priority;
                // Backend name and extras are copied from the request, so the queries differ only
                // in priority.
                builder.extras = eventContext.extras;
                events.addAll(eventStore.loadEvents(database, builder.build(), remaining));
            }
        }
        HashMap metadataByEvent = new HashMap<>();
        // Builds the IN list from the event ids. For example, ids 4, 7 and 9 give event_id IN
        // (4,7,9). With no events, the text event_id IN () goes to the query as it is.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((StoredEvent) events.get(i)).id);
            // A comma goes only between ids, never after the last one.
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        StringBuilder closedSelection = selection.append(')');
        // Only three columns are read, so indexes 0, 1 and 2 below are event_id, name and value.
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, closedSelection.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Groups rows by event id. Each event gets one set, created when its first row is
                // read.
                Set set = (Set) metadataByEvent.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    metadataByEvent.put(eventId, set);
                }
                set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        // A ListIterator lets each event be replaced in place, so the batch order is kept.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) iterator.next();
            // Events with no metadata rows stay as they were loaded.
            if (!metadataByEvent.containsKey(storedEvent.id)) {
                continue;
            }
            // The record is rebuilt, not changed: a builder from the stored event gets the
            // metadata, and a new StoredEvent keeps the same id and context.
            EventRecordBuilder recordBuilder = storedEvent.event.toBuilder();
            long eventId = storedEvent.id;
            for (EventMetadata metadata : (Set<EventMetadata>) metadataByEvent.get(eventId)) {
                recordBuilder.addMetadata(metadata.name, metadata.value);
            }
            EventRecord record = recordBuilder.build();
            iterator.set(new StoredEvent(eventId, storedEvent.context, record));
        }
        // Returns the same list that was loaded, now holding records that carry their metadata.
        return events;
    }

    /**
     * Checks the surfaces resolved for a capture session. A null entry means the DeferrableSurface
     * at the same index in payload was closed, and that surface is named in a failed future. An
     * empty list also fails. Otherwise the list is passed on unchanged.
     */
    @Override
    public ListenableFuture apply(Object input) {
        List surfaces = (List) input;
        CaptureSession session = (CaptureSession) this.owner;
        Logger.debug("SyncCaptureSessionBase", "[" + session + "] getSurface...done");
        ImmediateFuture result;
        // The null check runs before the empty check, and only the first null is reported. For
        // example, surfaces [s0, null, null] name the surface at index 1.
        if (surfaces.contains(null)) {
            int indexOf = surfaces.indexOf(null);
            DeferrableSurface deferrableSurface = (DeferrableSurface) ((ArrayList) this.payload).get(indexOf);
            DeferrableSurface.SurfaceClosedException closedException = new DeferrableSurface.SurfaceClosedException("Surface closed", deferrableSurface);
            result = new ImmediateFuture(1, closedException);
        } else if (surfaces.isEmpty()) {
            IllegalArgumentException exception = new IllegalArgumentException("Unable to open capture session without surfaces");
            result = new ImmediateFuture(1, exception);
        } else {
            result = FutureUtils.immediateFuture(surfaces);
        }
        return result;
    }

    /**
     * Forwards the callback to the listener in payload, with owner as its argument. Kind 21 casts
     * owner to a CameraStateRelay, and any other kind casts it to a CameraStateProvider.
     */
    @Override
    public void onImageAvailable(ImageReaderProxy result) {
        switch (this.kind) {
            default: {
                CameraStateProvider target = (CameraStateProvider) this.owner;
                ((ImageReaderProxy.OnImageAvailableListener) this.payload).onImageAvailable(target);
                return;
            }
            case 21: {
                CameraStateRelay target = (CameraStateRelay) this.owner;
                ((ImageReaderProxy.OnImageAvailableListener) this.payload).onImageAvailable(target);
                return;
            }
        }
    }

    /**
     * Bridges a Flow to the stream. It launches a coroutine in the global scope, on owner's
     * coroutine context combined with the default dispatcher, that runs an EmitFlowBlock over the
     * Flow in payload and this emitter.
     */
    @Override
    public void subscribe(StreamEmitter emitter) {
        GlobalScopeHolder scope = GlobalScopeHolder.INSTANCE;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
        LaunchedJob job = CoroutineBuilders.launch(scope, ContextCombiner.combine((CoroutineContext) this.owner, dispatcher), StartMode.ATOMIC, new EmitFlowBlock((Flow) this.payload, emitter, null));
        // Setting the cancellable ties the launched job to the subscription, so disposing the
        // stream reaches the JobCancellable that wraps this job.
        emitter.setCancellable(new JobCancellable(job));
    }

    /**
     * Both branches work on the uploader in owner and return null.
     */
    @Override
    public Object call() {
        switch (kind) {
            default: {
                EventUploader uploader = (EventUploader) this.owner;
                // For each transport name in the payload map, records its count as dropped with
                // reason INVALID_PAYLOD in the uploader's metrics store.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.payload).entrySet()) {
                    // Map values are Integer counts, widened to long for recordDroppedEvent.
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String transportName = (String) entry.getKey();
                    ((EventStore) uploader.metricsStore).recordDroppedEvent(count, reason, transportName);
                }
                return null;
            }
            case 0: {
                EventStore eventStore = (EventStore) ((EventUploader) this.owner).eventStore;
                Iterable events = (Iterable) this.payload;
                // An empty id collection is skipped, so no DELETE runs with an empty id list.
                if (events.iterator().hasNext()) {
                    // The id list from toIdList is appended directly after IN.
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(events);
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
        }
    }

    /**
     * Kind 14 passes owner, payload and the emitter to FaceDetectorGoogle.b, and every other kind
     * passes them to TaskExtensionKt.c.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        switch (this.kind) {
            case 14: {
                FaceDetectorGoogle.b((FaceDetectionFrame) this.owner, (FaceDetectorGoogle) this.payload, emitter);
                return;
            }
            default: {
                TaskExtensionKt.c((Task) owner, (Executor) payload, emitter);
                return;
            }
        }
    }

    /**
     * When the task completes, whether it succeeded or failed, tells the service in owner that the
     * Intent in payload is finished.
     */
    @Override
    public void onComplete(Task task) {
        ((com.google.firebase.messaging.EnhancedIntentService) this.owner).finishTask((Intent) this.payload);
    }

    /**
     * Starts one kind of asynchronous setup and hands it the completer that settles the caller's
     * future. Each branch returns a string label for the operation, except kind 18, which returns
     * payload.
     */
    @Override
    public Object startInit(Completer completer) {
        switch (kind) {
            case 20: {
                CameraCore cameraCore = (CameraCore) this.owner;
                Executor executor = cameraCore.cameraExecutor;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The init task gets the core, the context, the camera executor, the completer and
                // the start time, and it is queued on that same executor.
                executor.execute(new CameraInitTask(cameraCore, (Context) this.payload, executor, completer, elapsedRealtime));
                return "CameraX initInternal";
            }
            case 18: {
                LaunchedJob job = (LaunchedJob) this.owner;
                // The completer is settled from the job's completion handler, so the future ends
                // when the job ends.
                job.invokeOnCompletion(new CompletionHandlerAdapter(completer, job, 2));
                return this.payload;
            }
            case 7: {
                TextureViewImplementation viewFinder = (TextureViewImplementation) this.owner;
                Logger.debug("TextureViewImpl", "Surface set on Preview.");
                SurfaceRequest request = viewFinder.mSurfaceRequest;
                DirectExecutor executor = ExecutorProvider.directExecutor();
                // The listener completes the future with whatever result provideSurface reports,
                // delivered on a direct executor.
                Consumer listener = completer::set;
                Surface surface = (Surface) this.payload;
                request.provideSurface(surface, executor, listener);
                return "provideSurface[request=" + viewFinder.mSurfaceRequest + " surface=" + surface + "]";
            }
            case 8: {
                androidx.camera.viewfinder.TextureViewImplementation viewfinder2 = (androidx.camera.viewfinder.TextureViewImplementation) this.owner;
                // Same steps as kind 7, but using the viewfinder's own TextureViewImplementation,
                // surface request and executor types.
                ViewfinderLogger.debug("TextureViewImpl", "Surface set on viewfinder.");
                ViewfinderSurfaceRequest request = viewfinder2.mSurfaceRequest;
                ViewfinderDirectExecutor executor = ViewfinderExecutors.directExecutor();
                Consumer listener = completer::set;
                Surface surface = (Surface) this.payload;
                request.provideSurface(surface, executor, listener);
                return "provideSurface[request=" + viewfinder2.mSurfaceRequest + " surface=" + surface + "]";
            }
            case 3: {
                SurfaceProcessor processor = (SurfaceProcessor) this.owner;
                // The render task holds the completer, so GL renderer init settles the future from
                // inside the processor's executeSafely call.
                ProcessingTask initTask = new ProcessingTask(processor, (GlRenderInput) this.payload, completer, 1);
                FallbackAction fallback = new FallbackAction(1);
                processor.executeSafely(initTask, fallback);
                return "Init GlRenderer";
            }
            case 4: {
                VideoCaptureDefaults videoCaptureDefaults = VideoCapture.DEFAULT_CONFIG;
                Integer hash = completer.hashCode();
                SessionConfig.Builder streamInfo = (SessionConfig.Builder) this.payload;
                // The same hash is used in the tag and in the returned label. For example, hash
                // 0x1a2b gives androidx.camera.video.VideoCapture.streamUpdate[0x1a2b].
                streamInfo.addTag("androidx.camera.video.VideoCapture.streamUpdate", hash);
                // The observer and the cancellation task share this flag, so cancelling the future
                // is visible to the observer.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                StreamUpdateObserver cameraObserver = new StreamUpdateObserver(cancelled, completer, streamInfo);
                completer.addCancellationListener(new ProcessingTask(cancelled, streamInfo, cameraObserver, 3), ExecutorProvider.directExecutor());
                streamInfo.addRepeatingCameraCaptureCallback(cameraObserver);
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                        Integer.valueOf(completer.hashCode()));
            }
            // For any kind not listed, stores the completer in the AtomicReference in payload so
            // the surface request can settle the recreation future later. The label includes the
            // request's hash.
            default: {
                SurfaceRequest request = (SurfaceRequest) this.owner;
                ((AtomicReference) this.payload).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            }
            case 6: {
                ProcessCameraProvider cameraProvider = (ProcessCameraProvider) this.owner;
                CameraCore cameraCore = (CameraCore) this.payload;
                // Builds the chain under the provider's lock. It starts from an already completed
                // null future, runs MultiTaskRunner kind 18 on the camera core, and sets the
                // completer to the camera core on success or to the failure otherwise.
                synchronized (cameraProvider.mLock) {
                    FutureChain chain = FutureChain.from(ImmediateFuture.NULL_RESULT);
                    MultiTaskRunner initStep = new MultiTaskRunner(18, cameraCore);
                    DirectExecutor executor = ExecutorProvider.directExecutor();
                    FutureUtils.addCallback(FutureUtils.transformAsync(chain, initStep, executor), new ResultCallback() { public void onSuccess(Object r) { completer.set(cameraCore); } public void onFailure(Throwable t) { completer.setException(t); } }, ExecutorProvider.directExecutor());
                    return "ProcessCameraProvider-initializeCameraX";
                }
            }
        }
    }

    /**
     * Kind 24 builds a LibraryVersion named by owner, with a value read from the Android context
     * and chosen by the extractor kind in payload. Any other kind delegates to the component's
     * factory inside a trace section named by owner.
     */
    @Override
    public Object buildInfo(ComponentContainer container) {
        switch (this.kind) {
            case 24: {
                Context context = (Context) container.get(Context.class);
                String value;
                // Extractor kind 7 gives targetSdkVersion, kind 8 gives minSdkVersion, kind 9
                // gives the device type, and any other kind gives the installer package name. A
                // missing value becomes an empty string.
                switch (((PlatformInfoExtractor) this.payload).kind) {
                    case 7: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 8: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 9:
                        // Checks run in order and the first match wins, so a device that reports
                        // both the television and watch features gives tv.
                        value = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                                ? "watch"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")
                                ? "auto"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")
                                ? "embedded" : "";
                        break;
                    default: {
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        // Spaces and slashes become underscores, so an installer name a b/c gives
                        // a_b_c.
                        value = installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
                        break;
                    }
                }
                return new LibraryVersion((String) this.owner, value);
            }
            default: {
                String sectionName = (String) this.owner;
                Component component = (Component) this.payload;
                try {
                    // Calling endSection in finally keeps the begin and end paired even if the
                    // factory throws.
                    Trace.beginSection(sectionName);
                    return component.factory.buildInfo(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    /**
     * When the task completes, removes the entry for the id in payload from the owner's pending
     * map, under the owner's monitor. It then returns the same task, so the next step sees the
     * original result.
     */
    @Override
    public Object then(Task task) {
        com.google.firebase.messaging.RequestDeduplicator messageDelivery = (com.google.firebase.messaging.RequestDeduplicator) this.owner;
        String messageId = (String) this.payload;
        synchronized (messageDelivery) {
            ((ArrayMap) messageDelivery.getTokenRequests).remove(messageId);
            return task;
        }
    }

    /**
     * Routes the failure, with owner and the emitter in payload. Kind 12 goes to
     * BarcodeDetectorGoogle.a, kind 13 to FaceDetectorGoogle.d, and any other kind to
     * FaceOnDocumentDetectorGoogle.d.
     */
    @Override
    public void onFailure(Exception exception) {
        switch (kind) {
            case 12: {
                BarcodeDetectorGoogle.a((BarcodeDetectorGoogle) owner, (SingleEmitter) payload, exception);
                return;
            }
            case 13: {
                FaceDetectorGoogle.d((FaceDetectorGoogle) owner, (SingleEmitter) payload, exception);
                return;
            }
            default: {
                FaceOnDocumentDetectorGoogle.d((FaceOnDocumentDetectorGoogle) owner, (SingleEmitter) payload, exception);
                return;
            }
        }
    }

    /**
     * Passes owner, the function in payload and the new metrics to OverlayViewInflater.a.
     */
    @Override
    public void onOverlayMetrics(OverlayMetrics overlayMetrics) {
        OverlayViewInflater.a((OverlayViewInflater) owner, (Function1) payload, overlayMetrics);
    }
}
