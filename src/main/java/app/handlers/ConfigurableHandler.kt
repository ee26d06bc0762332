package app.handlers

import actions.ErrorAction
import actions.OutputTask
import actions.TaskRunnable

import android.app.Activity
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.Surface

import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.StreamSpec
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.core.graphics.drawable.IconCompat
import androidx.core.util.Consumer
import androidx.collection.LruCache
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.google.android.gms.tasks.OnCompleteListener
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.utils.taskexecutor.TaskExecutor

import callbacks.ValueCallback

import collections.CompactMap
import collections.ContainerDefaults

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.messaging.CommonNotificationBuilder

import common.Checks
import common.DefaultObjectEncoder
import common.ErrorHooks

import compat.ColorLists
import compat.ContextColors

import constraints.SizeMode

import converters.BodyConverter

import core.FormParts
import core.Report
import core.ReportFallback
import core.RequestBodies
import core.StreamEncoder

import bytes.ByteBlock

import effects.EdgeInvalidationListener
import effects.OutputErrorHandler
import effects.OutputMap
import effects.OutputSpec
import effects.OutputSurfaceBinder
import effects.ProcessorHandle
import effects.ProcessorInput
import effects.StreamEdge

import encoders.EncodeFailure
import encoders.TypeEncoder

import events.EventSink

import executors.MainHandlerExecutor

import fontres.ResourceFonts

import fonts.CachedTypeface
import fonts.FontLoadAction
import fonts.ResolveResult
import fonts.TypefaceCacheKey
import fonts.TypefaceRequest

import futures.FutureChains
import futures.OutputCallback
import futures.ResultCallback
import futures.SerializationConfig

import guards.Guards

import http.ContentType
import http.MultipartRequestBody

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import java.util.zip.ZipFile

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

import layoutinfo.LayoutComponent
import layoutinfo.LayoutListener

import locales.LocaleCollection
import locales.LocaleWrapper

import measuring.MeasureRequest
import measuring.WidgetMeasurer

import notifications.ExpandedPictureStyle
import notifications.ExpandedTextStyle
import notifications.NotificationBuilder

import observers.CompletionObserver

import okhttp3.MultipartBody

import persistence.LockBlock
import persistence.ProcessCoordinator
import persistence.ScopeHandle

import pushes.PushPayload

import reflection.ReflectionException

import registry.EncoderRegistry

import resources.DrawableManager
import resources.FontCallback

import runtime.DefaultValueEncoder
import runtime.MainThreadExecutor
import runtime.TaskAwait
import runtime.Threads

import scheduling.PendingRequests

import scopes.CoroutineScopes

import serial.LinkCallback
import serial.QueuedExecutor

import sockets.FlushTask
import sockets.WebSocketTransport

import splits.SplitExtractor
import splits.SplitFile
import splits.ZipProcessor

import storage.StoreContext
import storage.UpdateQueue

import support.DrawableLoader
import support.EncoderFallback
import support.LogBatch
import support.ProtoStreamEncoder

import sync.Monitor

import com.google.android.gms.tasks.TaskCompletionSource

import text.Utf8

import transforms.Transforms

import typography.FontLoader

import util.CollectionUtils

import viewmodels.DefaultExtras

import windowlayout.LayoutBackend

import zips.EntryCollector

/**
 * Multi-purpose handler; [kind] selects the role an instance plays and how
 * [first], [second] and [third] are interpreted.
 */
class ConfigurableHandler : CompletionObserver, OnCompleteListener<Any?>, ZipProcessor, BodyConverter, ResultCallback,
    ValueCallback, TaskExecutor, ProcessCoordinator, EventSink, EncoderRegistry {


    /**
     * Role selector written once by every constructor; only onFailure and onSuccess branch on it
     * (9 against any other value), while all other methods rely on the slot contents instead.
     */
    var kind: Int = 0

    /**
     * Third untyped slot; for example the lock Monitor of the typeface cache, the
     * activity-to-layout WeakHashMap, the list of multipart parts, the push payload, or the
     * OutputMap that buildResults replaces on each call.
     */
    var third: Any? = null

    /**
     * First untyped slot; for example the LRU of loaded fonts, the layout backend, the
     * ViewModelStore, the type-encoder map, the serial executor or the processor handle, depending
     * on the constructor used.
     */
    var first: Any? = null

    /**
     * Second untyped slot; for example the lock of the layout role, the ViewModel factory, the
     * TypedArray of the attribute reader, the shared MeasureRequest or the AtomicBoolean that lets
     * only one terminal event through.
     */
    var second: Any? = null


    /**
     * Generic constructor that takes the slots in third, first, second order and does not store
     * the trailing Boolean; the constructor below takes them in first, second, third order, so
     * swapping one for the other scrambles the slots without a compile error.
     */
    constructor(i: Int, third: Any?, first: Any?, second: Any?, z1: Boolean) {
        kind = i
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Generic constructor that takes the slots in first, second, third order, with kind as the
     * last argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, i: Int) {
        kind = i
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Notification role (kind 14) used by showNotification: the payload goes in third, the service
     * in second (context, package data and system services) and the executor in first, where the
     * image download is submitted.
     */
    constructor(
        service: FirebaseMessagingService,
        params: PushPayload,
        executor: ExecutorService
    ) {
        kind = 14
        third = params
        second = service
        first = executor
    }

    /**
     * Executor role (kind 13): second is a Handler on the main looper, third a MainHandlerExecutor
     * built around this instance, and first wraps the given service in a QueuedExecutor that
     * getSerialTaskExecutor and runOnBackground both use.
     */
    constructor(service: ExecutorService) {
        kind = 13
        second = Handler(Looper.getMainLooper())
        third = MainHandlerExecutor(1, this)
        first = QueuedExecutor(service)
    }

    /**
     * ViewModel provider role (kind 11): first is the store searched by key, second the factory
     * used when the key holds no matching model, third the base creation extras that
     * getOrCreateViewModel copies before each creation.
     */
    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        defaultCreationExtras: CreationExtras
    ) {
        kind = 11
        third = defaultCreationExtras
        first = store
        second = factory
    }

    /**
     * Pending-request cleanup role (kind 4) for onComplete(Task): when the task completes, the key
     * is removed from the registry and the scheduled future is cancelled.
     */
    constructor(
        requests: PendingRequests,
        key: String,
        future: ScheduledFuture<*>
    ) {
        kind = 4
        this.third = future
        this.first = key
        this.second = requests
    }

    /**
     * Camera output role (kind 2) used by buildResults, linkConsumer and scheduleUpdate; third
     * stays null until buildResults stores a new OutputMap in it.
     */
    constructor(
        camera: CameraInternal,
        processor: ProcessorHandle
    ) {
        kind = 2
        this.first = processor
        this.second = camera
    }


    /**
     * Chain node (kind 29): third records resolveResult.value at construction so
     * hasUnresolvedChild can later tell, by identity, whether the value has been replaced; second
     * links to the next node, or null at the end of the chain.
     */
    constructor(resolveResult: ResolveResult, next: ConfigurableHandler?) {
        kind = 29
        this.third = resolveResult.value
        this.first = resolveResult
        this.second = next
    }

    /**
     * The Int argument is not used; this variant always supplies empty default extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, i: Int) :
        this(store, factory, DefaultExtras.EMPTY)

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, 0)

    /**
     * Takes the store from the owner; an owner that offers default creation extras passes them on,
     * and any other owner gets empty extras, so factories see whatever the owner supplies.
     */
    constructor(
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory
    ) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else DefaultExtras.EMPTY
    )


    /**
     * Store coordinator role (kind 15): the function goes in first, and second and third are
     * filled after delegation because ScopeHandle needs this instance, which cannot be passed in
     * the delegating call itself.
     */
    constructor(function: Function1<*, *>) : this(15, null, function, null, false) {
        second = ScopeHandle(this)
        third = UpdateQueue()
    }

    /**
     * Builds a role from kind alone: 17 and 24 start empty type-encoder and value-encoder maps
     * with a default fallback in third, for registerEncoder and the encode methods; 23 starts a
     * multipart body; 27 is the typeface cache; 28 holds only a lock, for getLocaleList; any other
     * value gets two empty lists.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            17 -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
                third = DefaultObjectEncoder.INSTANCE
            }
            23 -> {
                // Each body instance gets its own random UUID boundary, stored as UTF-8 bytes,
                // which buildBody hands to the body; parts start empty and the type starts as
                // mixed until setMediaType replaces it.
                val boundary = UUID.randomUUID().toString()
                first = Utf8.encode(boundary)
                second = MultipartRequestBody.MIXED
                third = ArrayList<Any?>()
            }
            24 -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
                third = DefaultValueEncoder.INSTANCE
            }
            27 -> {
                // Fonts that loaded go in this 16-entry LRU, while failed loads go into the
                // CompactMap, so cached misses never evict loaded fonts; both maps are guarded by
                // the Monitor in third.
                first = LruCache<Any, Any>(16)
                second = CompactMap().apply {
                    hashes = ContainerDefaults.EMPTY_INTS
                    keysAndValues = ContainerDefaults.EMPTY_OBJECTS
                    count = 0
                }
                third = Monitor(13)
            }
            // First and second stay null here; getLocaleList treats a null second as nothing
            // cached yet and fills both slots on its first call.
            28 -> third = Monitor(13)
            else -> {
                // Other kinds get immutable empty lists, which throw if something tries to add to
                // them.
                first = Collections.emptyList<Any?>()
                second = Collections.emptyList<Any?>()
            }
        }
    }

    /**
     * Sets only kind; all three slots stay null and the Boolean is not stored.
     */
    constructor(i: Int, z1: Boolean) {
        kind = i
    }

    /**
     * Styled-attribute reader role (kind 20): the context in first resolves resource ids, and
     * second is the TypedArray that the get methods read and that recycleAttributes releases once
     * reading is done.
     */
    constructor(context: Context, attributes: TypedArray) {
        kind = 20
        first = context
        second = attributes
    }

    /**
     * Window layout role (kind 5): first is the backend whose listeners are notified, second the
     * lock guarding third, a WeakHashMap from activity to the last layout info delivered, so an
     * entry does not keep its activity reachable.
     */
    constructor(backend: LayoutBackend) : this(5, null, backend, null, false) {
        second = ReentrantLock()
        third = WeakHashMap<Activity, Any?>()
    }

    /**
     * Constraint measurer role (kind 1): third is the root container laid out by measureContainer,
     * first the reusable list of match-constraint children, and second a single MeasureRequest
     * reused for every widget.
     */
    constructor(root: ConstraintWidgetContainer) :
        this(1, root, ArrayList<ConstraintWidget>(), MeasureRequest(), false)


    /**
     * Under the lock, a layout info equal to the one already stored for the activity returns
     * without notifying anyone; otherwise it is stored. Listeners are called after the lock is
     * released, so a callback that reaches back into this handler does not run while holding it.
     * The copy-on-write list lets iteration continue while listeners are added or removed, and
     * only listeners registered for this activity get lastInfo and the callback.
     */
    open fun onWindowLayoutChanged(
        activity: Activity,
        layoutInfo: WindowLayoutInfo
    ) {
        val lock = second as ReentrantLock
        lock.lock()
        try {
            val layouts = third as WeakHashMap<Activity, WindowLayoutInfo?>
            // After removeActivity has stored null, the next non-null info differs from the stored
            // one and is always delivered.
            if (layoutInfo == layouts[activity]) {
                return
            }
            layouts[activity] = layoutInfo
        } finally {
            lock.unlock()
        }
        val iterator =
            (((first as LayoutBackend).component as LayoutComponent).listeners as CopyOnWriteArrayList<LayoutListener>).iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            if (listener.activity != activity) {
                continue
            }
            listener.lastInfo = layoutInfo
            listener.callback.accept(layoutInfo)
        }
    }

    /**
     * Releases the TypedArray of the attribute reader; every get method reads that array, so all
     * reads must come before this call.
     */
    open fun recycleAttributes() {
        (second as TypedArray).recycle()
    }

    /**
     * getAndSet lets only the first caller see false, so the processor task is submitted at most
     * once however often this runs; the main-thread TaskRunnable built around this instance is
     * queued on every call.
     */
    open fun scheduleUpdate() {
        val processor = first as ProcessorHandle
        val andSet = processor.released.getAndSet(true)
        if (!andSet) {
            processor.execute(TaskRunnable(3, processor), ErrorAction(1))
        }
        MainThreadExecutor.get().execute(TaskRunnable(7, this))
    }

    /**
     * Looks the key up under the monitor, first in the LRU of loaded fonts and then in the map of
     * misses; a stored miss holds null, so it returns null without loading again. On no entry,
     * loadAction runs outside the lock so a slow load does not block other lookups; two callers
     * may then load the same key and the later store wins. A null result is stored as a miss,
     * anything else goes into the LRU; fontLoader is not used here.
     */
    open suspend fun loadCachedFont(
        request: TypefaceRequest,
        fontLoader: FontLoader,
        loadAction: FontLoadAction
    ): Any? {
        val key = TypefaceCacheKey(request)
        synchronized(third as Monitor) {
            var cached = (first as LruCache<Any, Any>).get(key) as CachedTypeface?
            if (cached == null) {
                cached = (second as CompactMap).get(key) as CachedTypeface?
            }
            if (cached != null) {
                return cached.value
            }
        }
        val result = loadAction.invoke()
        synchronized(third as Monitor) {
            if (result == null) {
                (second as CompactMap).put(key, CachedTypeface(null))
            } else {
                (first as LruCache<Any, Any>).put(key, CachedTypeface(result))
            }
        }
        return result
    }

    /**
     * Only a top-level type of "multipart" is accepted, such as multipart/form-data; anything else
     * throws IllegalArgumentException whose message includes the rejected type.
     */
    open fun setMediaType(type: ContentType) {
        require(type.type == "multipart") { "multipart != $type" }
        second = type
    }

    /**
     * Min sizes are set to 0 before width and height so the new size is not raised to the old
     * minimum, then restored with negatives clamped, e.g. a saved min width of -1 comes back as 0.
     * The layout then runs on the root in third at the given optimization level, not on container.
     */
    open fun measureContainer(
        container: ConstraintWidgetContainer,
        level: Int,
        width: Int,
        height: Int
    ) {
        val savedMinWidth = container.minWidth
        val savedMinHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.width = width
        container.height = height
        container.minWidth = if (savedMinWidth < 0) 0 else savedMinWidth
        container.minHeight = if (savedMinHeight < 0) 0 else savedMinHeight
        val root = third as ConstraintWidgetContainer
        root.optimizationLevel = level
        root.layout()
    }

    /**
     * Must run on the main thread. For each spec the output matrix is the source edge transform
     * followed by the mapping from the crop rect to a rect of the spec's size at the origin, with
     * the spec's rotation and mirroring. The rotated crop must match the output aspect ratio or
     * checkArgument fails. Each output edge gets the source stream spec with only the resolution
     * replaced, a full-size crop, rotation equal to the source rotation minus the spec rotation
     * (90 and 90 give 0), and mirroring only when source and spec differ.
     */
    open fun buildResults(input: ProcessorInput): OutputMap {
        Threads.checkMainThread()
        this.third = OutputMap()
        for (item in input.outputSpecs) {
            val edge = input.surfaceEdge
            val spec = item as OutputSpec
            val outputs = this.third as OutputMap
            val cropRect = spec.cropRect
            val matrix = Matrix(edge.transform)
            val cropRectF = RectF(cropRect)
            val origin = 0f
            val size = spec.size
            val targetRect = RectF(origin, origin, size.width.toFloat(), size.height.toFloat())
            val rotation = spec.rotationDegrees
            val mirroring = spec.mirroring
            matrix.postConcat(Transforms.rectToRect(cropRectF, targetRect, rotation, mirroring))
            Checks.checkArgument(
                Transforms.aspectRatioMatches(
                    Transforms.rotateSize(Size(cropRect.width(), cropRect.height()), rotation),
                    false,
                    size
                )
            )
            val builder = edge.streamSpec.toBuilder()
            builder.resolution = size
            val streamSpec = builder.build()
            outputs.put(
                spec,
                StreamEdge(
                    spec.targets,
                    spec.format,
                    streamSpec,
                    matrix,
                    false,
                    Rect(0, 0, size.width, size.height),
                    edge.rotationDegrees - rotation,
                    -1,
                    edge.mirroring != mirroring
                )
            )
        }
        val outputs = this.third as OutputMap
        val sourceEdge = input.surfaceEdge
        // The output reports to the OutputMap on the main thread; if the processor has already
        // been released the output is closed at once, so a released processor never receives new
        // work.
        val output = sourceEdge.createOutput(this.second as CameraInternal)
        output.setListener(MainThreadExecutor.get(), OutputCallback(8, outputs))
        val processor = this.first as ProcessorHandle
        if (processor.released.get()) {
            output.close()
        } else {
            processor.execute(OutputTask(processor, output, 3), OutputErrorHandler(output, 0))
        }
        // Each entry's consumer is linked once and gets an invalidation listener; since third is
        // replaced on each call, a second call works on new edges and the earlier map is no longer
        // held here.
        val iterator = (this.third as OutputMap).entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            linkConsumer(sourceEdge, entry)
            (entry.value as StreamEdge).addInvalidationListener(EdgeInvalidationListener(this, sourceEdge, entry, 2))
        }
        return this.third as OutputMap
    }


    /**
     * Rebuilds the list of children that are MATCH_CONSTRAINT in either direction. Index 0 of mListDimensionBehaviors is
     * horizontal and index 1 is vertical.
     */
    open fun collectMatchConstraintWidgets(container: ConstraintWidgetContainer) {
        // The list is reused and cleared first, so after the scan it holds only the current
        // children whose horizontal or vertical behaviour is MATCH_CONSTRAINT.
        val widgets = first as ArrayList<ConstraintWidget>
        widgets.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as ConstraintWidget
            val behaviours = widget.mListDimensionBehaviors
            val horizontal = behaviours[0]
            val matchConstraint = SizeMode.MATCH_CONSTRAINT
            if (horizontal == matchConstraint || behaviours[1] == matchConstraint) {
                widgets.add(widget)
            }
        }
        // Marks the container's dependency graph for rebuilding once the scan is done.
        container.invalidateGraph()
    }

    /**
     * Writes into a byte stream through an encoder that sees the type encoders in first, the value
     * encoders in second and the fallback in third. LogBatch must have a type encoder registered
     * through registerEncoder, or EncodeFailure is thrown. An IOException ends encoding and the
     * bytes written up to that point are returned.
     */
    open fun encodeLogRequest(request: LogBatch): ByteArray {
        val stream = ByteArrayOutputStream()
        try {
            val encoders = this.first as HashMap<Any, Any>
            val streamEncoder =
                ProtoStreamEncoder(stream, encoders, this.second as HashMap<Any, Any>, this.third as EncoderFallback)
            val encoder = encoders[LogBatch::class.java] as TypeEncoder?
                ?: throw EncodeFailure("No encoder for " + LogBatch::class.java.toString())
            encoder.encode(request, streamEncoder)
        } catch (_: IOException) {
        }
        return stream.toByteArray()
    }

    /**
     * Works like encodeLogRequest but for Report, with a ReportFallback in third; a missing Report
     * encoder throws EncodeFailure, and an IOException returns the bytes written so far.
     */
    open fun encodeReport(report: Report): ByteArray {
        val stream = ByteArrayOutputStream()
        try {
            val encoders = this.first as HashMap<Any, Any>
            val streamEncoder =
                StreamEncoder(stream, encoders, this.second as HashMap<Any, Any>, this.third as ReportFallback)
            val encoder = encoders[Report::class.java] as TypeEncoder?
                ?: throw EncodeFailure("No encoder for " + Report::class.java.toString())
            encoder.encode(report, streamEncoder)
        } catch (_: IOException) {
        }
        return stream.toByteArray()
    }


    /**
     * Reads the field from the target in first and casts the value to the class in third; a failed
     * read or cast is wrapped in ReflectionException naming the field, the target's class and the
     * expected type.
     */
    open fun getFieldValue(): Any? {
        val target = this.first
        val field = this.second as Field
        val type = this.third as Class<*>
        try {
            return type.cast(field.get(target))
        } catch (e: Exception) {
            throw ReflectionException(
                "Failed to get value of field " + field.name + " of type " + target!!.javaClass.name +
                    " on object of type " + type.name,
                e,
                5
            )
        }
    }

    /**
     * Writes the value into the field of the target in first; any failure is wrapped in
     * ReflectionException with the same message shape as getFieldValue.
     */
    open fun setFieldValue(value: Any?) {
        val target = this.first
        val field = this.second as Field
        try {
            field.set(target, value)
        } catch (e: Exception) {
            throw ReflectionException(
                "Failed to set value of field " + field.name + " of type " + target!!.javaClass.name +
                    " on object of type " + (this.third as Class<*>).name,
                e,
                5
            )
        }
    }


    /**
     * Runs the block for the given owner inside a scoped coroutine through a LockBlock built
     * around this instance.
     */
    override suspend fun lock(owner: StoreContext, block: Function2<*, *, *>) {
        CoroutineScopes.runScoped(LockBlock(this, owner, block, null))
    }

    /**
     * onComplete and onError share the AtomicBoolean in second, so only the first terminal event
     * passes: subscriptions in first are disposed once and the observer in third sees exactly one
     * of the two. A later onComplete is dropped.
     */
    override fun onComplete() {
        val andSet = (second as AtomicBoolean).compareAndSet(false, true)
        if (andSet) {
            (first as CompositeDisposable).dispose()
            (third as CompletionObserver).onComplete()
        }
    }

    /**
     * Every upstream subscription is collected so that the first terminal event can dispose them
     * all at once.
     */
    override fun onSubscribe(disposable: Disposable) {
        (first as CompositeDisposable).add(disposable)
    }


    /**
     * Adding a type encoder removes any value encoder for the same class from second, so a class
     * keeps only one kind of encoder; returning this allows chained calls.
     */
    override fun registerEncoder(type: Class<*>, encoder: TypeEncoder): EncoderRegistry {
        (first as HashMap<Class<*>, TypeEncoder>).put(type, encoder)
        (second as HashMap<Class<*>, Any?>).remove(type)
        return this
    }

    /**
     * Runs however the task ended: the key is removed under the registry's own lock, then the
     * scheduled future is cancelled without interrupting it, so a task that has not started yet
     * will not run.
     */
    override fun onComplete(task: Task<Any?>) {
        val registry = second as PendingRequests
        val key = first as String
        val future = third as Future<*>
        synchronized(registry.pending) { registry.pending.remove(key) }
        future.cancel(false)
    }

    override fun getMainThreadExecutor(): MainHandlerExecutor {
        return third as MainHandlerExecutor
    }

    override fun getSerialTaskExecutor(): QueuedExecutor {
        return first as QueuedExecutor
    }

    /**
     * Entries are collected into a fresh set and added to the shared set in first only after
     * extract returns, so an IOException from extraction leaves first unchanged.
     */
    @Throws(IOException::class)
    override fun process(file: ZipFile, set: HashSet<*>) {
        val collected = HashSet<Any?>()
        val split = second as SplitFile
        val collector = EntryCollector(7, collected, split, file, false)
        (third as SplitExtractor).extract(split, set, collector)
        (first as HashSet<Any?>).addAll(collected)
    }

    /**
     * Encodes the value to a JSON string with the serializer in second and the Json of the config
     * in third, then wraps it as a body with the content type in first.
     */
    override fun convert(value: Any?): Any {
        val config = third as SerializationConfig
        val contentType = first as ContentType
        val serializer = second as KSerializer<Any?>
        return RequestBodies.create((config.json as Json).encodeToString(serializer, value), contentType)
    }

    /**
     * Parts keep the order in which they are added, and buildBody passes them in that order; the
     * value is sent as a body with no content type.
     */
    open fun addFormPart(name: String, value: String) {
        val part: MultipartBody.Part = FormParts.create(name, null, RequestBodies.create(value, null))
        (this.third as ArrayList<MultipartBody.Part>).add(part)
    }

    // Writes the value as a text or binary frame, then runs the flush task once the last pending write is done.
    override fun onValue(value: Any?) {
        try {
            val isText = value is String
            val transport = first as WebSocketTransport
            if (isText) {
                val writer = transport.writer
                writer.send(1, Utf8.encode(value as String))
            } else if (value is ByteArray) {
                val writer = transport.writer
                // The array is copied before queueing, so later changes to the caller's array do
                // not alter the frame.
                val copy = Arrays.copyOf(value, value.size)
                writer.send(2, ByteBlock(copy))
            }
        } catch (_: IllegalStateException) {
            // A closed socket is only logged; the counter below is still decremented, so the flush
            // still runs.
            WebSocketTransport.logger.fine("websocket closed before we could write")
        }
        // Second is a one-element array shared by the pending writes; the task in third runs only
        // when this call brings it to exactly 0, e.g. from 3 the third call triggers the flush.
        val counter: IntArray = second as IntArray
        counter[0]--
        if (counter[0] == 0) {
            (third as FlushTask).run()
        }
    }

    /**
     * Needs at least one part, otherwise IllegalStateException; the body gets the boundary bytes
     * from first, the type from second (mixed unless setMediaType changed it) and an immutable
     * list of the parts.
     */
    open fun buildBody(): MultipartRequestBody {
        val parts = third as ArrayList<*>
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        return MultipartRequestBody(first as ByteBlock, second as ContentType, CollectionUtils.toImmutableList(parts))
    }

    /**
     * Stores null instead of removing the entry, under the same lock as onWindowLayoutChanged, so
     * the next layout info for this activity is seen as changed and delivered.
     */
    open fun removeActivity(activity: Activity) {
        val lock = second as ReentrantLock
        lock.lock()
        try {
            (third as WeakHashMap<Activity, Any?>).put(activity, null)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Takes format, crop, rotation and mirroring from the output spec and the resolution from the
     * source edge; the camera is passed only when the source edge has a camera transform. Must run
     * on the main thread, and each output edge's consumer may be linked only once, a second
     * attempt failing checkState. Binding happens on the main thread after the deferred surface
     * future completes, and the outcome goes to a LinkCallback built around this instance.
     */
    open fun linkConsumer(edge: StreamEdge, entry: Map.Entry<*, *>) {
        val value = entry.value as StreamEdge
        val size = edge.streamSpec.resolution
        val format = (entry.key as OutputSpec).format
        val cropRect = (entry.key as OutputSpec).cropRect
        val rotation = (entry.key as OutputSpec).rotationDegrees
        val mirroring = (entry.key as OutputSpec).mirroring
        val camera = if (edge.hasCameraTransform) this.second as CameraInternal else null
        Threads.checkMainThread()
        value.checkNotClosed()
        Checks.checkState("Consumer can only be linked once.", !value.consumerLinked)
        value.consumerLinked = true
        val surface = value.deferredSurface
        FutureChains.addCallback(
            FutureChains.transformAsync(
                surface.surfaceFuture(),
                OutputSurfaceBinder(value, surface, format, size, cropRect, rotation, mirroring, camera),
                MainThreadExecutor.get()
            ),
            LinkCallback(5, this),
            MainThreadExecutor.get()
        )
    }

    /**
     * Tasks go through the QueuedExecutor in first, the same one getSerialTaskExecutor returns.
     */
    open fun runOnBackground(runnable: Runnable) {
        (first as QueuedExecutor).execute(runnable)
    }

    /**
     * Shares the first-event-wins flag with onComplete; an error that arrives after a terminal
     * event goes to the global error hooks instead of the observer.
     */
    override fun onError(e: Throwable) {
        val andSet = (second as AtomicBoolean).compareAndSet(false, true)
        if (andSet) {
            (first as CompositeDisposable).dispose()
            (third as CompletionObserver).onError(e)
        } else {
            ErrorHooks.onError(e)
        }
    }

    /**
     * Kind 9 clears the flow future, then detaches every capture callback in first from the camera
     * info in second and empties the list, so none stays registered after the failure. Any other
     * kind accepts only a request cancellation, failing checkState otherwise, and then passes a
     * result built with code 1 and the surface in second to the consumer in first.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            9 -> {
                (third as androidx.camera.view.PreviewStreamStateObserver).mFlowFuture = null
                val pending = first as ArrayList<*>
                if (!pending.isEmpty()) {
                    val iterator = pending.iterator()
                    while (iterator.hasNext()) {
                        (second as CameraInfoInternal).removeSessionCaptureCallback(iterator.next() as CameraCaptureCallback)
                    }
                    pending.clear()
                }
            }

            else -> {
                val cancelled = t is androidx.camera.viewfinder.ViewfinderSurfaceRequest.RequestCancelledException
                Checks.checkState(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n$t",
                    cancelled
                )
                val result = androidx.camera.viewfinder.ViewfinderSurfaceRequest.Result.of(1, this.second as Surface)
                (first as Consumer<Any>).accept(result)
            }
        }
    }

    /**
     * Kind 9 only clears the flow future; any other kind passes a result built with code 0 and the
     * surface in second to the consumer in first.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            9 -> {
                (this.third as androidx.camera.view.PreviewStreamStateObserver).mFlowFuture = null
            }

            else -> {
                val surfaceResult = androidx.camera.viewfinder.ViewfinderSurfaceRequest.Result.of(0, this.second as Surface)
                (first as Consumer<Any>).accept(surfaceResult)
            }
        }
    }

    /**
     * Local and anonymous classes have no canonical name and are rejected; the key is a fixed
     * prefix plus that name, e.g. a.b.Foo gives
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Foo", so every getViewModel lookup for
     * one class uses the same store slot.
     */
    open fun getViewModel(modelClass: Class<*>): ViewModel {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getOrCreateViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

    /**
     * When the key holds nothing or a model of another class, a new model is created and replaces
     * that store entry. Factories that lack the extras overload raise AbstractMethodError and are
     * called through the one-argument create instead.
     */
    open fun getOrCreateViewModel(modelClass: Class<*>, key: String): ViewModel {
        val store = first as ViewModelStore
        val model = store[key]
        val factory = second as ViewModelProvider.Factory
        // A stored model of the requested class is reused. An OnRequeryFactory is told about
        // each reuse through onRequery.
        if (modelClass.isInstance(model)) {
            val requeryFactory = if (factory is ViewModelProvider.OnRequeryFactory) factory else null
            if (requeryFactory != null) {
                requeryFactory.onRequery(model!!)
            }
            return model as ViewModel
        }
        // Works on a copy so adding the key does not change the base extras shared by later
        // creations.
        val extras = MutableCreationExtras(third as CreationExtras)
        extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
        val created: ViewModel = try {
            factory.create(modelClass as Class<ViewModel>, extras)
        } catch (e: AbstractMethodError) {
            factory.create(modelClass as Class<ViewModel>)
        }
        store.put(key, created)
        return created
    }


    /**
     * Prefers the compat lookup by resource id; when the attribute has no value, the id is 0 or
     * the lookup returns null, it falls back to the array's own getColorStateList.
     */
    open fun getColorStateList(i: Int): ColorStateList? {
        val typedArray = second as TypedArray
        val colorList = if (!typedArray.hasValue(i)) {
            null
        } else {
            val resourceId = typedArray.getResourceId(i, 0)
            if (resourceId == 0) null else ColorLists.get(first as Context, resourceId)
        }
        return colorList ?: typedArray.getColorStateList(i)
    }

    /**
     * The cached collection is reused only while the platform returns the very same LocaleList
     * object as last time, compared by identity; an equal list that is a different object still
     * causes a rebuild. The Monitor in third keeps the check and the update of first and second
     * together.
     */
    open fun getLocaleList(): LocaleCollection {
        val list = LocaleList.getDefault()
        val cached = synchronized(third as Monitor) {
            val current = second as LocaleCollection?
            if (current == null || list !== first) {
                val size = list.size()
                val locales = ArrayList<LocaleWrapper>(size)
                for (i in 0 until size) {
                    val locale: Locale = list.get(i)
                    locales.add(LocaleWrapper(locale))
                }
                val collection = LocaleCollection(locales)
                first = list
                second = collection
                return collection
            }
            current
        }
        return cached
    }


    /**
     * A resource id goes through DrawableLoader with the context in first; no value or an id of 0
     * falls back to the array's own getDrawable.
     */
    open fun getDrawableAttr(i: Int): Drawable? {
        val typedArray = second as TypedArray
        if (typedArray.hasValue(i)) {
            val resourceId = typedArray.getResourceId(i, 0)
            if (resourceId != 0) {
                return DrawableLoader.load(first as Context, resourceId)
            }
        }
        return typedArray.getDrawable(i)
    }

    /**
     * Unlike getDrawableAttr there is no fallback: no value or an id of 0 returns null; the shared
     * manager is locked while the drawable is fetched.
     */
    open fun getCachedDrawable(i: Int): Drawable? {
        val typedArray = second as TypedArray
        if (typedArray.hasValue(i)) {
            val resourceId = typedArray.getResourceId(i, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = first as Context
                return synchronized(manager) {
                    manager.resourceManager.getDrawable(context, resourceId, true)
                }
            }
        }
        return null
    }

    /**
     * Returns null for an id of 0 or a restricted context; the TypedValue in third is created on
     * first use and reused by later calls on this instance.
     */
    open fun loadFontFromAttr(i: Int, style: Int, callback: FontCallback): Typeface? {
        val resourceId = (second as TypedArray).getResourceId(i, 0)
        if (resourceId == 0) {
            return null
        }
        if (third as TypedValue? == null) {
            third = TypedValue()
        }
        val typedValue = third as TypedValue
        val context = first as Context
        return if (!context.isRestricted) {
            ResourceFonts.load(context, resourceId, typedValue, style, callback, true, false)
        } else {
            null
        }
    }

    /**
     * Returns true without showing anything when the payload sets the no-UI flag. Returns false
     * only when the keyguard is not in restricted input mode and this app's own process is found
     * with importance value 100. Otherwise the image download starts early so it runs while the
     * notification is built, the notification is posted, and the result is true.
     */
    open fun showNotification(): Boolean {
        if ((third as PushPayload).getBoolean("gcm.n.noui")) {
            return true
        }
        val service = second as FirebaseMessagingService
        if (!(service.getSystemService("keyguard") as KeyguardManager).inKeyguardRestrictedInputMode()) {
            val myPid = android.os.Process.myPid()
            val runningAppProcesses =
                (service.getSystemService("activity") as ActivityManager).runningAppProcesses
            // A null process list or a missing own pid does not stop the notification.
            if (runningAppProcesses != null) {
                for (info in runningAppProcesses) {
                    if (info.pid == myPid) {
                        if (info.importance == 100) {
                            return false
                        }
                        break
                    }
                }
            }
        }
        val imageUrl = (third as PushPayload).getString("gcm.n.image")
        // An empty image URL means no download; a malformed one is logged and skipped.
        val download: ImageDownload? = if (!TextUtils.isEmpty(imageUrl)) {
            try {
                ImageDownload(URL(imageUrl))
            } catch (e: MalformedURLException) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: $imageUrl")
                null
            }
        } else {
            null
        }
        if (download != null) {
            val executor = first as ExecutorService
            val source = TaskCompletionSource<Any?>()
            // The blocking download runs on the executor, and its result or exception is copied
            // into a Task so it can be awaited with a timeout at the end.
            download.future = executor.submit { try { source.setResult(download.blockingDownload()) } catch (e: Exception) { source.setException(e) } }
            download.task = source.task
        }

        val context = second as FirebaseMessagingService
        val params = third as PushPayload
        val packageManager = context.packageManager
        val packageName = context.packageName
        var loadedMetaData: Bundle? = null
        try {
            val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(packageName, 128)
            if (applicationInfo != null) {
                loadedMetaData = applicationInfo.metaData
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
        }
        // Missing meta data becomes an empty bundle, so later lookups return their defaults
        // instead of failing.
        val metaData: Bundle = loadedMetaData ?: Bundle.EMPTY

        // Picks the channel: null for apps targeting below 26 or without their own app info;
        // otherwise the requested channel if it exists, then the manifest default if it exists,
        // then the fallback channel, created on demand with the string resource label or "Misc"
        // when that resource is missing.
        val channelId: String? = run {
            val requested = params.getString("gcm.n.android_channel_id")
            try {
                if (context.packageManager.getApplicationInfo(context.packageName, 0).targetSdkVersion < 26) {
                    return@run null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return@run null
            }
            val notificationManager = context.getSystemService(NotificationManager::class.java)!!
            if (!TextUtils.isEmpty(requested)) {
                if (notificationManager.getNotificationChannel(requested) != null) {
                    return@run requested
                }
                Log.w(
                    "FirebaseMessaging",
                    "Notification Channel requested ($requested) has not been created by the app. Manifest configuration, or default, value will be used."
                )
            }
            val manifestChannel =
                metaData.getString("com.google.firebase.messaging.default_notification_channel_id")
            if (!TextUtils.isEmpty(manifestChannel)) {
                if (notificationManager.getNotificationChannel(manifestChannel) != null) {
                    return@run manifestChannel
                }
                Log.w(
                    "FirebaseMessaging",
                    "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used."
                )
            } else {
                Log.w(
                    "FirebaseMessaging",
                    "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used."
                )
            }
            if (notificationManager.getNotificationChannel("fcm_fallback_notification_channel") == null) {
                val labelId = context.resources.getIdentifier(
                    "fcm_fallback_notification_channel_label",
                    "string",
                    context.packageName
                )
                val label: String = if (labelId == 0) {
                    Log.e(
                        "FirebaseMessaging",
                        "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name."
                    )
                    "Misc"
                } else {
                    context.getString(labelId)
                }
                notificationManager.createNotificationChannel(
                    NotificationChannel("fcm_fallback_notification_channel", label, 3)
                )
            }
            "fcm_fallback_notification_channel"
        }

        val packageName1 = context.packageName
        val resources: Resources = context.resources
        val packageManager1 = context.packageManager
        val builder = NotificationBuilder(context, channelId)
        // Title and body are localized; a body is also set as the expanded text style, and both
        // are passed through the builder's limit.
        val title = params.getLocalizedString(resources, packageName1, "gcm.n.title")
        if (!TextUtils.isEmpty(title)) {
            builder.contentTitle = NotificationBuilder.limit(title)
        }
        val body = params.getLocalizedString(resources, packageName1, "gcm.n.body")
        if (!TextUtils.isEmpty(body)) {
            builder.contentText = NotificationBuilder.limit(body)
            val style = ExpandedTextStyle()
            style.bigText = NotificationBuilder.limit(body)
            builder.setStyle(style)
        }
        val iconName = params.getString("gcm.n.icon")
        // Icon order: the named drawable, then the named mipmap, then the manifest default icon,
        // then the app icon, then the system default app icon.
        val iconId: Int = run {
            if (!TextUtils.isEmpty(iconName)) {
                var namedId = resources.getIdentifier(iconName, "drawable", packageName1)
                if (namedId != 0) {
                    return@run namedId
                }
                namedId = resources.getIdentifier(iconName, "mipmap", packageName1)
                if (namedId != 0) {
                    return@run namedId
                }
                Log.w("FirebaseMessaging", "Icon resource $iconName not found. Notification will use default icon.")
            }
            var id = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0)
            if (id == 0) {
                try {
                    id = packageManager1.getApplicationInfo(packageName1, 0).icon
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
                }
            }
            if (id == 0) {
                id = android.R.drawable.sym_def_app_icon
            }
            id
        }
        builder.notification.icon = iconId
        var soundName = params.getString("gcm.n.sound2")
        if (TextUtils.isEmpty(soundName)) {
            soundName = params.getString("gcm.n.sound")
        }
        val uri: Uri? = if (TextUtils.isEmpty(soundName)) {
            null
        } else if ("default" != soundName && resources.getIdentifier(soundName, "raw", packageName1) != 0) {
            Uri.parse("android.resource://$packageName1/raw/$soundName")
        } else {
            RingtoneManager.getDefaultUri(2)
        }
        if (uri != null) {
            val notification = builder.notification
            notification.sound = uri
            notification.audioStreamType = -1
            notification.audioAttributes = AudioAttributes.Builder()
                .setContentType(4)
                .setUsage(5)
                .build()
        }
        // Click target order: click_action as an action limited to this package, then
        // link_android, then link as a view intent, then the app's launch intent; with none of
        // these there is no content intent.
        val clickAction = params.getString("gcm.n.click_action")
        var intent: Intent?
        if (!TextUtils.isEmpty(clickAction)) {
            intent = Intent(clickAction)
            intent.setPackage(packageName1)
            intent.flags = 268435456
        } else {
            var link = params.getString("gcm.n.link_android")
            if (TextUtils.isEmpty(link)) {
                link = params.getString("gcm.n.link")
            }
            val linkUri: Uri? = if (!TextUtils.isEmpty(link)) {
                Uri.parse(link)
            } else {
                null
            }
            if (linkUri != null) {
                intent = Intent("android.intent.action.VIEW")
                intent.setPackage(packageName1)
                intent.data = linkUri
            } else {
                intent = packageManager1.getLaunchIntentForPackage(packageName1)
                if (intent == null) {
                    Log.w("FirebaseMessaging", "No activity found to launch app")
                }
            }
        }
        val requestCodes = CommonNotificationBuilder.requestCodeProvider
        val contentIntent: PendingIntent?
        if (intent == null) {
            contentIntent = null
        } else {
            intent.addFlags(67108864)
            val data = params.data as Bundle
            val extras = Bundle(data)
            // Reserved keys are stripped so only custom data reaches the activity, e.g.
            // gcm.n.title is removed while a key such as orderId is kept.
            for (key in data.keySet()) {
                if (!key.startsWith("google.c.") && !key.startsWith("gcm.n.") && !key.startsWith("gcm.notification.")) {
                    continue
                }
                extras.remove(key)
            }
            intent.putExtras(extras)
            if (params.getBoolean("google.c.a.e")) {
                intent.putExtra("gcm.n.analytics_data", params.analyticsBundle())
            }
            // Each PendingIntent takes a fresh request code from a shared counter, so a later
            // notification does not reuse the intent of an earlier one.
            contentIntent = PendingIntent.getActivity(context, requestCodes.incrementAndGet(), intent, 1140850688)
        }
        builder.contentIntent = contentIntent
        val deleteIntent: PendingIntent?
        if (!params.getBoolean("google.c.a.e")) {
            deleteIntent = null
        } else {
            val dismiss = Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS")
                .putExtras(params.analyticsBundle())
            deleteIntent = PendingIntent.getBroadcast(
                context,
                requestCodes.incrementAndGet(),
                Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.packageName)
                    .putExtra("wrapped_intent", dismiss),
                1140850688
            )
        }
        if (deleteIntent != null) {
            builder.notification.deleteIntent = deleteIntent
        }

        val colorValue = params.getString("gcm.n.color")
        // Uses the payload colour if it parses, otherwise the manifest colour resource, otherwise
        // no colour.
        val color: Int? = run {
            if (!TextUtils.isEmpty(colorValue)) {
                try {
                    return@run Color.parseColor(colorValue)
                } catch (e: IllegalArgumentException) {
                    Log.w(
                        "FirebaseMessaging",
                        "Color is invalid: $colorValue. Notification will use default color."
                    )
                }
            }
            val colorResource = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0)
            if (colorResource != 0) {
                try {
                    ContextColors.get(context, colorResource)
                } catch (e: Resources.NotFoundException) {
                    Log.w(
                        "FirebaseMessaging",
                        "Cannot find the color resource referenced in AndroidManifest."
                    )
                    null
                }
            } else {
                null
            }
        }
        if (color != null) {
            builder.color = color
        }
        // A sticky payload turns auto-cancel off, so the notification stays after it is tapped.
        builder.setAutoCancel(!params.getBoolean("gcm.n.sticky"))
        builder.localOnly = params.getBoolean("gcm.n.local_only")
        val ticker = params.getString("gcm.n.ticker")
        if (ticker != null) {
            builder.notification.tickerText = NotificationBuilder.limit(ticker)
        }
        var priority = params.getInteger("gcm.n.notification_priority")
        // Priority must lie in -2..2, visibility in -1..1 and count must be at least 0; a value
        // outside its range, such as priority 3, is logged and not applied.
        if (priority != null && (priority < -2 || priority > 2)) {
            Log.w(
                "FirebaseMessaging",
                "notificationPriority is invalid $priority. Skipping setting notificationPriority."
            )
            priority = null
        }
        if (priority != null) {
            builder.priority = priority
        }
        var visibility = params.getInteger("gcm.n.visibility")
        if (visibility != null && (visibility < -1 || visibility > 1)) {
            Log.w("NotificationParams", "visibility is invalid: $visibility. Skipping setting visibility.")
            visibility = null
        }
        if (visibility != null) {
            builder.visibility = visibility
        }
        var count = params.getInteger("gcm.n.notification_count")
        if (count != null && count < 0) {
            Log.w(
                "FirebaseMessaging",
                "notificationCount is invalid: $count. Skipping setting notificationCount."
            )
            count = null
        }
        if (count != null) {
            builder.number = count
        }
        val eventTime = params.getEventTime()
        if (eventTime != null) {
            builder.showWhen = true
            builder.notification.`when` = eventTime
        }

        val vibrateTimings = params.getVibrateTimings()
        if (vibrateTimings != null) {
            builder.notification.vibrate = vibrateTimings
        }
        val lights = params.getLightSettings()
        if (lights != null) {
            val argb = lights[0]
            val onMs = lights[1]
            val offMs = lights[2]
            val notification = builder.notification
            notification.ledARGB = argb
            notification.ledOnMS = onMs
            notification.ledOffMS = offMs
            // Bit 1 of flags is set only when both the on and off times are non-zero and cleared
            // otherwise, e.g. times 500 and 0 clear it; all other bits are kept.
            notification.flags = (if (onMs != 0 && offMs != 0) 1 else 0) or (1.inv() and notification.flags)
        }
        // The default flags map to defaults bits 1, 2 and 4; when bit 4 is set, bit 1 of flags is
        // also set.
        var defaults = if (params.getBoolean("gcm.n.default_sound")) 1 else 0
        if (params.getBoolean("gcm.n.default_vibrate_timings")) {
            defaults = defaults or 2
        }
        if (params.getBoolean("gcm.n.default_light_settings")) {
            defaults = defaults or 4
        }
        val notification = builder.notification
        notification.defaults = defaults
        if ((defaults and 4) != 0) {
            notification.flags = notification.flags or 1
        }
        val tagValue = params.getString("gcm.n.tag")
        // A missing tag becomes a unique uptime-based tag; a given tag, posted with id 0, replaces
        // an earlier notification with the same tag.
        val tag = if (TextUtils.isEmpty(tagValue)) "FCM-Notification:" + SystemClock.uptimeMillis() else tagValue
        if (download != null) {
            try {
                val task = download.task
                Guards.notNull(task)
                // Waits at most 5 seconds; on failure, interruption or timeout the notification is
                // shown without the image, the download is closed on interruption and timeout, and
                // the interrupt flag is restored.
                val bitmap = TaskAwait.await(task, 5L, TimeUnit.SECONDS) as Bitmap?
                builder.largeIcon = bitmap
                val style = ExpandedPictureStyle()
                val icon: IconCompat?
                if (bitmap == null) {
                    icon = null
                } else {
                    icon = IconCompat.createWithBitmap(bitmap)
                }
                style.picture = icon
                style.largeIconOverride = null
                style.largeIconOverridden = true
                builder.setStyle(style)
            } catch (e: ExecutionException) {
                Log.w("FirebaseMessaging", "Failed to download image: " + e.cause)
            } catch (e: InterruptedException) {
                Log.w(
                    "FirebaseMessaging",
                    "Interrupted while downloading image, showing notification without it"
                )
                download.close()
                Thread.currentThread().interrupt()
            } catch (e: TimeoutException) {
                Log.w(
                    "FirebaseMessaging",
                    "Failed to download image in time, showing notification without it"
                )
                download.close()
            }
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Showing notification")
        }
        ((second as FirebaseMessagingService).getSystemService("notification") as NotificationManager)
            .notify(tag, 0, builder.build())
        return true
    }

    /**
     * Returns true if this node's value was replaced since construction; if it is unchanged,
     * returns true only when a next node exists and reports true itself. E.g. chain A to B with A
     * unchanged and B replaced gives true, both unchanged gives false; recursion depth equals the
     * chain length.
     */
    open fun hasUnresolvedChild(): Boolean {
        if ((first as ResolveResult).value === third) {
            val next = second as ConfigurableHandler?
            if (next == null || !next.hasUnresolvedChild()) {
                return false
            }
        }
        return true
    }

    /**
     * Fills the shared request from the widget, measures it, and writes width, height and baseline
     * back; strategy is reset to 0 afterwards and the result is the measurer's needsSolverPass.
     * Because the request in second is reused, nested calls on one instance would overwrite each
     * other's input.
     */
    open fun resolveWidget(strategy: Int, measurer: WidgetMeasurer, widget: ConstraintWidget): Boolean {
        val behaviours = widget.mListDimensionBehaviors
        val horizontal = behaviours[0]
        val request = second as MeasureRequest
        request.horizontalMode = horizontal
        request.verticalMode = behaviours[1]
        request.horizontalSize = widget.width
        request.verticalSize = widget.height
        request.needsSolverPass = false
        request.strategy = strategy
        val horizontalMode = request.horizontalMode
        val matchConstraint = SizeMode.MATCH_CONSTRAINT
        val horizontalMatch = horizontalMode == matchConstraint
        val verticalMatch = request.verticalMode == matchConstraint
        val horizontalRatio = horizontalMatch && widget.mDimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.mDimensionRatio > 0.0f
        val u_3 = widget.mResolvedMatchConstraintDefault
        // A MATCH_CONSTRAINT side with a positive ratio and resolved default 4 is measured as FIXED
        // instead.
        if (horizontalRatio && u_3[0] == 4) {
            request.horizontalMode = SizeMode.FIXED
        }
        if (verticalRatio && u_3[1] == 4) {
            request.verticalMode = SizeMode.FIXED
        }
        measurer.measure(widget, request)
        widget.width = request.measuredWidth
        widget.height = request.measuredHeight
        widget.setHasBaseline(request.hasBaseline)
        widget.baselineDistance = request.measuredBaseline
        request.strategy = 0
        return request.needsSolverPass
    }

    companion object {

        /**
         * Volatile, so a write from one thread is seen by reads on other threads.
         */
        @kotlin.jvm.Volatile
        @kotlin.jvm.JvmField
        var instance: ConfigurableHandler? = null

        /**
         * Stores a result in the same cache that loadCachedFont reads, under the same monitor,
         * with null stored as a miss; handler must have been built with kind 27.
         */
        @JvmStatic
        fun onFragmentResult(
            handler: ConfigurableHandler,
            request: TypefaceRequest,
            fontLoader: FontLoader,
            value: Any?
        ) {
            val key = TypefaceCacheKey(request)
            synchronized(handler.third as Monitor) {
                if (value == null) {
                    (handler.second as CompactMap).put(key, CachedTypeface(null))
                } else {
                    (handler.first as LruCache<Any, Any>).put(key, CachedTypeface(value))
                }
            }
        }

        /**
         * Builds an attribute reader with a default style resource of 0; recycleAttributes must be
         * called on the result once reading is done.
         */
        @JvmStatic
        fun obtainStyled(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): ConfigurableHandler {
            return ConfigurableHandler(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }
    }
}
