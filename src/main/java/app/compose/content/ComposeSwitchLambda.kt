/*
 * Holds one captured call built from two values and replays it on invoke according to a kind
 * selector. invoke copies first, second and changed into locals and dispatches. Most branches
 * treat p1 as a Composer and p2 as a Number and return Unit. Kind 5 instead receives a
 * SubcomposeMeasureScope and Constraints, wraps its content in a kind-4 instance of this class,
 * subcomposes it and returns the measure policy's result. Kinds 4, 6, 8, 11, 12, 13, 14 and 17
 * test the flags and skip to the group end when nothing changed and the composer is skipping.
 */
package app.compose.content

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.L_2
import androidx.navigation.compose.i_2

import anim.FloatAnimation

import components.CallbackHosts

import composable.Lambdas

import layout.ConstrainedScope

import lazy.ItemProvider
import lazy.ItemScope
import lazy.ItemState

import lists.HolderWrapper
import lists.IntervalEntry

import material.ContentScope
import material.NavigationLocals
import material.ScopeHolder
import material.SlotLambda
import material.SlotPair
import material.StyledSlots
import material.TextProviders
import material.TwoSlotLayout

import measure.MeasurePolicy
import measure.SubcomposeMeasureScope
import measure.Subcomposer

import navigation.NavigationController

import remembered.Holders

import runtime.ComposeFunctions
import runtime.Composer
import runtime.ComposerImpl
import runtime.ProvidedValue
import runtime.RuntimeMarker

import saveable.SaveableHolder

import screens.ScopedContents

import snapshots.StateList

import state.ScreenState

import text.TextStyle

import ui.Modifier

import unit.Constraints

import widgets.ItemLists
import widgets.StateScreens

import java.util.ArrayList
import java.util.Arrays

import kotlin.jvm.internal.Lambda

/**
 * Merged Compose lambdas that dispatch on a small integer
 * `kind`.
 */
class ComposeSwitchLambda : Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke; the FloatAnimation constructor fixes it at 11, and any value
     * outside 0 to 18 reaches the provideLocals branch.
     */
    @JvmField val kind: Int
    /**
     * Its type depends on kind; invoke casts it unchecked, so a mismatch throws when the lambda
     * runs.
     */
    @JvmField val first: Any?
    @JvmField val changed: Int
    /**
     * The second captured value, also cast per kind in invoke.
     */
    @JvmField val second: Any?

    constructor(content: RestartableLambda, changed: Int, animation: FloatAnimation) : super(2) {
        // Kind 11 reads the animation's current float value and passes it to the content.
        kind = 11
        first = content
        this.changed = changed
        second = animation
    }

    /**
     * second is the first parameter, so this overload stores its arguments in swapped order; it is
     * chosen over the one below whenever the second argument is statically a RestartableLambda.
     */
    constructor(second: Any?, content: RestartableLambda, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.second = second
        first = content
        this.changed = changed
    }

    /**
     * Stores arguments in call order; the kind-5 branch uses this overload, passing content then
     * scope, which kind 4 reads back as first and second.
     */
    constructor(first: Any?, second: Any?, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.changed = changed
    }

    /**
     * In every branch but kind 5, p1 must be a Composer and p2 a Number, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Unit doubles as the return value for the composable branches and as the subcomposition
        // slot id in kind 5.
        val xDispose = Unit
        val yApply = second
        val wFactory = changed
        val vCompression = first
        when (kind) {
            0 -> {
                val nc = p1 as Composer
                val unused_param = (p2 as Number).toInt()
                (vCompression as RestartableLambda).recomposeWith(yApply, nc, wFactory or 1)
                return xDispose
            }
            1 -> {
                val nc: Composer = p1 as Composer
                val unused_param: Int = (p2 as Number).toInt()
                val uUpdate: Int = ComposeFunctions.updateChangedFlags(wFactory or 1)
                L_2.a(yApply as AndroidComposeView, vCompression as RestartableLambda, nc, uUpdate)
                return xDispose
            }
            2 -> {
                val nc: Composer = p1 as Composer
                val unused_param: Int = (p2 as Number).toInt()
                // Like kind 0, this passes the raw mask with bit 0 set.
                i_2.b(vCompression as StateList, yApply as Collection<Any?>, nc, wFactory or 1)
                return xDispose
            }
            3 -> {
                val nc: Composer = p1 as Composer
                val unused_param: Int = (p2 as Number).toInt()
                val uUpdate: Int = ComposeFunctions.updateChangedFlags(wFactory or 1)
                CallbackHosts.callbackHost(vCompression as Modifier, yApply as Function1<Any?, Unit>, nc, uUpdate)
                return xDispose
            }
            4 -> {
                val nc: Composer = p1 as Composer
                // Runs the body unless nothing changed and the composer may skip it.
                if ((((p2 as Number).toInt() and 11) != 2) || !((nc as ComposerImpl).isSkipping())) {
                    (vCompression as RestartableLambda).invoke(yApply as ConstrainedScope, nc, wFactory shr 6 and 112)
                } else { (nc as ComposerImpl).skipToGroupEnd() }
                return xDispose
            }
            5 -> {
                val SubcomposeLayout: SubcomposeMeasureScope = p1 as SubcomposeMeasureScope
                val constraints: Constraints = (p2 as Constraints)
                val constraintsValue: Long = constraints.value
                // The scope keeps both the measure scope and the packed constraints value.
                val scope: ConstrainedScope = ConstrainedScope(SubcomposeLayout, constraintsValue)
                // Builds a kind-4 instance under a fixed key, so the subcomposed content runs
                // through kind 4's skip check with this scope.
                val IfNode: RestartableLambda = Lambdas.composableLambdaInstance(-1945019079, ComposeSwitchLambda(vCompression as RestartableLambda, scope, wFactory, 4), true)
                // The slot id is always Unit, so every measure pass subcomposes into the same
                // slot.
                val measurables = (SubcomposeLayout as Subcomposer).subcompose(xDispose, IfNode)
                val PUSH: MeasurePolicy = yApply as MeasurePolicy
                // The policy measures the subcomposed measurables with the same packed
                // constraints, and its result, not Unit, is returned.
                return (PUSH.measure(SubcomposeLayout, measurables, constraintsValue))
            }
            6 -> {
                val nc: Composer = p1 as Composer
                if ((((p2 as Number).toInt() and 11) != 2) || !((nc as ComposerImpl).isSkipping())) {
                    ((vCompression as IntervalEntry).value.content as RestartableLambda).invoke(yApply as ItemScope, wFactory, nc, 0)
                } else { (nc as ComposerImpl).skipToGroupEnd() }
                return xDispose
            }
            7 -> {
                val nc: Composer = p1 as Composer
                val unused_param: Int = (p2 as Number).toInt()
                val uUpdate: Int = ComposeFunctions.updateChangedFlags(wFactory or 1)
                ItemLists.itemList(vCompression as ItemProvider, yApply as ItemState, nc, uUpdate)
                return xDispose
            }
            8 -> {
                val nc: Composer = p1 as Composer
                if ((((p2 as Number).toInt() and 11) != 2) || !((nc as ComposerImpl).isSkipping())) {
                    // The remembered holder is written into the wrapper before the content runs,
                    // so the content sees it through the wrapper passed next.
                    val stateHolder: SaveableHolder = Holders.rememberHolder(nc)
                    val uPost: HolderWrapper = yApply as HolderWrapper
                    uPost.holder.value = stateHolder
                    (vCompression as RestartableLambda).invoke(uPost, nc, 8 or (wFactory shl 3 and 112))
                } else { (nc as ComposerImpl).skipToGroupEnd() }
                return xDispose
            }
            9 -> {
                val nc: Composer = p1 as Composer
                val unused_param: Int = (p2 as Number).toInt()
                val uUpdate: Int = ComposeFunctions.updateChangedFlags(wFactory or 1)
                StateScreens.stateScreen(yApply as ScreenState, vCompression as RestartableLambda, nc, uUpdate)
                return xDispose
            }
            10 -> {
                val nc: Composer = p1 as Composer
                val unused_param: Int = (p2 as Number).toInt()
                val uUpdate: Int = ComposeFunctions.updateChangedFlags(wFactory or 1)
                SlotPair.slotPair(vCompression as RestartableLambda, yApply as RestartableLambda, nc, uUpdate)
                return xDispose
            }
            11 -> {
                val nc: Composer = p1 as Composer
                if ((((p2 as Number).toInt() and 11) != 2) || !((nc as ComposerImpl).isSkipping())) {
                    // The animation value is read on each run of the body and converted to Float
                    // before the content gets it.
                    val yDp: Float = ((yApply as FloatAnimation).state.value as Number).toFloat()
                    (vCompression as RestartableLambda).invoke(yDp, nc, wFactory shr 6 and 112)
                } else { (nc as ComposerImpl).skipToGroupEnd() }
                return xDispose
            }
            12 -> {
                val nc: Composer = p1 as Composer
                if ((((p2 as Number).toInt() and 11) != 2) || !((nc as ComposerImpl).isSkipping())) {
                    val KEScale = vCompression as StyledSlots
                    val uLeft = KEScale.style
                    // The content is wrapped as SlotLambda variant 5 under a fixed key and
                    // provided the style read from the StyledSlots value, with flags 48.
                    TextProviders.provideTextStyle(uLeft, Lambdas.composableLambda(nc, 181426554, SlotLambda(yApply as Function2<Any?, Any?, Unit>, wFactory, 5)), nc, 48)
                } else { (nc as ComposerImpl).skipToGroupEnd() }
                return xDispose
            }
            13 -> {
                val nc: Composer = p1 as Composer
                if ((((p2 as Number).toInt() and 11) != 2) || !((nc as ComposerImpl).isSkipping())) {
                    val marker: RuntimeMarker = ComposeFunctions.marker
                    val kHeadlineBackdrop: ScopeHolder = (yApply as ScopeHolder)
                    val uRole: ContentScope = kHeadlineBackdrop.scope
                    (vCompression as Function3<Any?, Any?, Any?, Unit>).invoke(uRole, nc, wFactory shr 9 and 112)
                } else { (nc as ComposerImpl).skipToGroupEnd() }
                return xDispose
            }
            14 -> {
                val nc: Composer = p1 as Composer
                if ((((p2 as Number).toInt() and 11) != 2) || !((nc as ComposerImpl).isSkipping())) {
                    val uSql = vCompression as NavigationController
                    val MAX_SIZE: ProvidedValue = NavigationLocals.localController.provides(uSql)
                    val uContext: Function2<Any?, Any?, Unit> = (yApply as Function2<Any?, Any?, Unit>)
                    // Bits 19 to 21 of changed become bits 4 to 6, plus 8; for example 3670016
                    // shifts to 112, giving 120.
                    val dOwner: Int = (wFactory shr 15 and 112) or 8
                    // The navigation controller in first is provided as a local around the content
                    // in second.
                    ComposeFunctions.provideLocals(arrayOf<ProvidedValue>(MAX_SIZE), uContext, nc, dOwner)
                } else { (nc as ComposerImpl).skipToGroupEnd() }
                return xDispose
            }
            15 -> {
                val nc: Composer = p1 as Composer
                val unused_param: Int = (p2 as Number).toInt()
                val uUpdate: Int = ComposeFunctions.updateChangedFlags(wFactory or 1)
                val KEActivityResult: Function3<Any?, Any?, Any?, Unit> = (yApply as Function3<Any?, Any?, Any?, Unit>)
                ScopedContents.scopedContent(vCompression as Modifier, KEActivityResult, nc, uUpdate)
                return xDispose
            }
            16 -> {
                val nc: Composer = p1 as Composer
                val unused_param: Int = (p2 as Number).toInt()
                val uUpdate: Int = ComposeFunctions.updateChangedFlags(wFactory or 1)
                TwoSlotLayout.twoSlotLayout(vCompression as RestartableLambda, yApply as Function2<Any?, Any?, Unit>, nc, uUpdate)
                return xDispose
            }
            17 -> {
                val nc: Composer = p1 as Composer
                if ((((p2 as Number).toInt() and 11) != 2) || !((nc as ComposerImpl).isSkipping())) {
                    // Bits 16 to 18 of changed become bits 4 to 6, plus 8; the list in second must
                    // be an ArrayList or the cast throws.
                    val changedFlags: Int = 8 or (wFactory shr 12 and 112)
                    val kClude = yApply as ArrayList<Any?>
                    (vCompression as Function3<Any?, Any?, Any?, Unit>).invoke(kClude, nc, changedFlags)
                } else { (nc as ComposerImpl).skipToGroupEnd() }
                return xDispose
            }
            18 -> {
                val nc: Composer = p1 as Composer
                val unused_param: Int = (p2 as Number).toInt()
                val uUpdate: Int = ComposeFunctions.updateChangedFlags(wFactory or 1)
                // Kind 18 provides the text style in first to the content in second.
                TextProviders.provideTextStyle(vCompression as TextStyle, yApply as Function2<Any?, Any?, Unit>, nc, uUpdate)
                return xDispose
            }
            else -> {
                val nc: Composer = p1 as Composer
                val unused_param: Int = (p2 as Number).toInt()
                val HORIZONTAL: Array<ProvidedValue> = vCompression as Array<ProvidedValue>
                // provideLocals receives a shallow copy, so the captured array itself is never
                // handed on.
                val QUANTIZED: Array<ProvidedValue> = Arrays.copyOf(HORIZONTAL, HORIZONTAL.size)
                val uUpdate: Int = ComposeFunctions.updateChangedFlags(wFactory or 1)
                ComposeFunctions.provideLocals(QUANTIZED, yApply as Function2<Any?, Any?, Unit>, nc, uUpdate)
                return xDispose
            }
        }
    }
}
