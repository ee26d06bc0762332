/*
 * Bundles many unrelated zero-argument actions into one Lambda: kind chooses the action and arg1
 * and arg2 carry its two inputs, each cast inside the chosen branch to the type that action needs,
 * so a mismatched argument throws ClassCastException only when invoke runs. Kinds 0 to 16 each
 * have their own branch and any other kind runs the final one. Some branches read private fields
 * by reflection, and the file-level suppressions let others call members Kotlin would otherwise
 * hide. Side-effect branches return Unit; the rest return a Boolean, Float, Rect, Offset, serial
 * descriptor or new DrawerState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package dispatch

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.getHorizontalPosition
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draw.DrawCacheModifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.core.util.Consumer
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.WindowBackend
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class DispatchLambda(
    val arg1: Any?,
    val arg2: Any?,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val first = arg1
        val second = arg2

        // Unknown kinds fall through to the else branch rather than failing.
        when (kind) {
            0 -> {
                // The private readObserver is fetched by reflection and passed to Snapshot.observe
                // with a null write observer, so every state read made while second runs is
                // reported to that observer and writes are not tracked.
                val readObserver = SnapshotStateObserver::class.java.getDeclaredField("readObserver")
                    .apply { isAccessible = true }.get(first as SnapshotStateObserver) as (Any) -> Unit
                (second as (() -> Unit))
                    .let { Snapshot.observe(readObserver, null, it) }
                return Unit
            }
            // The focus properties come back through the ObjectRef rather than the return value,
            // so the caller reads element after invoke returns Unit.
            1 -> {
                (first as Ref.ObjectRef<Any?>)
                    .element = (second as FocusTargetNode).fetchFocusProperties()
                return Unit
            }
            2 -> {
                // windowBackend is private, so it is read by reflection; second is then
                // unregistered from that backend so it stops receiving WindowLayoutInfo updates.
                val windowBackend = WindowInfoTrackerImpl::class.java.getDeclaredField("windowBackend")
                    .apply { isAccessible = true }.get(first as WindowInfoTrackerImpl)
                (windowBackend as WindowBackend)
                    .unregisterLayoutChangeCallback(second as Consumer<WindowLayoutInfo>)
                return Unit
            }
            3 -> {
                // Builds a SEALED descriptor with two elements, a String named type and a
                // contextual descriptor named value; the latter is named Sealed<simple name of the
                // base class> and holds the descriptor of every serializer in second, keyed by its
                // own serial name, while the outer annotations are copied from first's private
                // _annotations list.
                return buildSerialDescriptor(
                    "com.ixsafen.api.client.data.LiveVideoChallenges.LiveVideoChallenge",
                    PolymorphicKind.SEALED,
                    *emptyArray<SerialDescriptor>(),
                    builder = {
                        element("type", String.serializer().descriptor)
                        val elementDescriptor = buildSerialDescriptor(
                            "kotlinx.serialization.Sealed<${(first as SealedClassSerializer<*>).baseClass.simpleName}>",
                            SerialKind.CONTEXTUAL
                        ) {
                            (second as Array<KSerializer<*>>).forEach {
                                // element requires unique names within one builder, so two
                                // subclass serializers sharing a serialName make this call throw.
                                val d = it.descriptor
                                element(d.serialName, d)
                            }
                        }
                        element("value", elementDescriptor)
                        annotations = SealedClassSerializer::class.java.getDeclaredField("_annotations")
                            .apply { isAccessible = true }.get(first) as List<Annotation>
                    }
                )
            }
            4 -> {
                with(arg1 as DrawCacheModifier) {
                    val params = second as BackwardsCompatNode
                    // The cache modifier rebuilds its draw cache for params (the node being drawn).
                    onBuildCache(params)
                    return Unit
                }
            }
            // Draws the draw modifiers held by this coordinator onto second; the null argument
            // means no graphics layer is passed.
            5 -> {
                (first as NodeCoordinator)
                    .drawContainedDrawModifiers(
                        (second as Canvas), null
                    )
                return Unit
            }
            // Pops the dialog entry given as arg2; false as the second argument means the popped
            // entries' state is not saved.
            6 -> {
                (first as androidx.navigation.compose.DialogNavigator)
                    .popBackStack(
                        arg2 as androidx.navigation.NavBackStackEntry,
                        false
                    )

                return Unit
            }
            // trySend does not suspend and its result is discarded, so when the channel cannot
            // take the element it is dropped without any signal to the caller.
            7 -> {
                (first as kotlinx.coroutines.channels.Channel<Any?>)
                    .trySend(
                        second
                    )

                return Unit
            }
            8 -> {
                // The || short-circuits, so second is only called when the state holds false; a
                // true state returns true without invoking second.
                return (first as MutableState<*>).value as Boolean || (second as () -> Any?).invoke() as Boolean
            }

            // requestFocus runs before the state is read, so the Boolean returned is the state's
            // value after the request.
            9 -> {
                return let {
                    (first as FocusRequester).requestFocus()

                    (second as MutableState<*>).value as Boolean
                }
            }
            10 -> {
                return with(first as LazyListState) {
                    var currentFrame: Float
                    var frameCount: Float

                    when {
                        canScrollForward -> {
                            // The item provider is only built in this branch, so a list that
                            // cannot scroll forward never calls second.
                            currentFrame = @OptIn(ExperimentalFoundationApi::class) (second as () -> LazyLayoutItemProvider)().itemCount.toFloat()
                            frameCount = 1.0F
                        }
                        else -> {
                            frameCount = this.firstVisibleItemIndex.toFloat()
                            currentFrame =
                                this.firstVisibleItemScrollOffset / 100000.0F
                        }
                    }
                    // In the else branch, firstVisibleItemIndex = 3 and firstVisibleItemScrollOffset =
                    // 250000 give 3 + 2.5 = 5.5; in the other branch the sum is itemCount plus 1.
                    return@with currentFrame + frameCount
                }
            }
            11 -> {
                return with(first as Rect?) {
                    // A non-null first is returned as it is; otherwise the result comes from
                    // second and is null when second is not attached.
                    this ?: (second as LayoutCoordinates).takeIf { it.isAttached }?.let {
                        // An attached 300 by 200 node, for example, yields Rect(0, 0, 300, 200)
                        // with its top-left corner at the origin.
                        val size = it.size.toSize()
                        Rect(Offset.Zero, size)
                    }
                }
            }
            12 -> {
                return with(first as TextFieldValue) {
                    val state = second as MutableState<Any?>
                    val current = state.value as TextFieldValue

                    // TextRange equality compares start and end as they stand, so a reversed
                    // selection such as (9, 5) counts as different from (5, 9).
                    val sameSelection = selection == current.selection

                    // The state is written only when needed: it is kept when the selection values
                    // are equal and composition matches.
                    if (!sameSelection || composition != (state.value as TextFieldValue).composition) {
                        state.value = this
                    }

                    return Unit
                }
            }
            13 -> {
                // The container width sits in the upper 32 bits.
                val containerSize = ((second as MutableState<*>).value as IntSize).packedValue
                val manager = first as TextFieldSelectionManager
                // Each missing piece further down (layout result, delegate text, coordinates,
                // inner coordinates or drag position) also leaves this value unchanged.
                var position = Offset.Unspecified
                // Empty text leaves the position at Offset.Unspecified, and so does a null handle, which
                // maps to -1.
                if (manager.value.text.length != 0) {
                    val handle = manager.draggingHandle
                    val mapped = if (handle == null) -1 else when (handle) { Handle.Cursor -> 1; Handle.SelectionStart -> 2; Handle.SelectionEnd -> 3 }
                    if (mapped != -1) {
                        // Selection start is packed in the upper 32 bits, the end in the lower ones.
                        val raw = if (mapped != 1 && mapped != 2) {
                            // Values 1 and 2 take the upper half, 3 takes the lower half, and
                            // anything else throws; for selection = TextRange(5, 9) that gives 5 or 9.
                            if (mapped != 3) {
                                throw NoWhenBranchMatchedException()
                            }
                            manager.value.selection.end
                        } else {
                            manager.value.selection.start
                        }
                        // offsetMapping turns the index in the stored text into the index in the
                        // displayed text, which is the one the layout result works with.
                        var offset = manager.offsetMapping.originalToTransformed(raw)
                        val layoutResult = manager.state?.layoutResult
                        if (layoutResult != null) {
                            val textLayout = layoutResult.value
                            val text = manager.state?.let { it.textDelegate.text }
                            if (text != null) {
                                // Delegate text of length 0 gives the range 0..-1, which is empty
                                // and throws here instead of clamping.
                                val range = IntRange(0, text.length - 1)
                                if (range.isEmpty()) {
                                    throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
                                }
                                // Clamps offset into the range: for a 10-character text, 12
                                // becomes 9 and -1 becomes 0.
                                if (offset < 0) {
                                    offset = 0
                                } else if (offset > range.last) {
                                    offset = range.last
                                }
                                // Only the y of this center is used below; the x of the result
                                // comes from the drag position.
                                val offsetPosition = textLayout.getBoundingBox(offset).center
                                val state = manager.state
                                val layoutCoordinates = state?.layoutCoordinates
                                if (state != null && layoutCoordinates != null) {
                                    val innerCoordinates = state.layoutResult?.innerTextFieldCoordinates
                                    if (innerCoordinates != null) {
                                        val dragPosition = manager.currentDragPosition
                                        if (dragPosition != null) {
                                            // The drag position is in layoutCoordinates space, so
                                            // it is converted into the inner text field's space
                                            // before being compared with line positions.
                                            val x = innerCoordinates.localPositionOf(layoutCoordinates, dragPosition).x
                                            val line = textLayout.getLineForOffset(offset)
                                            val lineStart = textLayout.getLineStart(line)
                                            val lineEnd = textLayout.getLineEnd(line, true)
                                            // A selection whose start lies after its end counts as
                                            // reversed, which changes how getHorizontalPosition
                                            // resolves the line edges.
                                            val reversed = manager.value.selection.start >
                                                    manager.value.selection.end
                                            val start = textLayout.getHorizontalPosition(lineStart, true, reversed)
                                            val end = textLayout.getHorizontalPosition(lineEnd, false, reversed)
                                            // x is pulled into the horizontal span of the offset's
                                            // line: with line edges at 20 and 180, a drag at x =
                                            // 250 clamps to 180, a distance of 70.
                                            val clamped = x.coerceIn(Math.min(start, end), Math.max(start, end))
                                            // A drag farther from the clamped span than half the
                                            // container width (over 200 for a width of 400) resets
                                            // the position to Offset.Unspecified.
                                            position = if (Math.abs(x - clamped) > (containerSize shr 32).toInt() / 2) {
                                                Offset.Unspecified
                                            } else {
                                                // The clamped point, at the vertical center of the
                                                // offset's box, is converted back into
                                                // layoutCoordinates space.
                                                layoutCoordinates.localPositionOf(innerCoordinates, Offset(clamped, offsetPosition.y))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return position
            }
            14 -> {
                return let {
                    val closed = DrawerValue.Closed
                    val drawerState = first as DrawerState

                    // confirmValueChange decides whether closing is allowed; only then is close
                    // launched in second's scope, and the branch returns true either way.
                    @OptIn(ExperimentalMaterialApi::class) val closeConfirmed = drawerState.anchoredDraggableState.confirmValueChange.invoke(closed) as Boolean

                    if (closeConfirmed) {
                        val block: suspend CoroutineScope.() -> Unit = { drawerState.close() }
                        (second as CoroutineScope).launch(block = block)
                    }
                    return@let true
                }
            }
            15 -> {
                // Creates a new DrawerState with arg1 as the initial value and arg2 as the
                // callback that approves or rejects each value change.
                return DrawerState(
                    arg1 as DrawerValue,
                    arg2 as (DrawerValue) -> Boolean
                )
            }
            16 -> {
                return with(first as MutableScatterSet<Any>) {
                    // forEach visits every element once, calling recordWriteOf for each.
                    forEach { (second as ControlledComposition).recordWriteOf(it) }
                    return@with Unit
                }
            }
            else -> {
                // A state holding null or anything other than a Boolean makes the cast below throw
                // before anything is written.
                return with(first as MutableState<Any?>) {
                    // Flips the stored Boolean and sets knownDirty on second to true.
                    this.value = !(this.value as Boolean)
                    (second as ConstraintSetForInlineDsl).knownDirty = true

                    return Unit
                }
            }
        }
    }

}
