/*
 * Holds one captured composable call and replays it when invoked with a Composer and an integer
 * flag value. The constructors store up to three captured values in first, second and third, plus
 * a changed mask and a kind selector. invoke casts the captured values to the types the chosen
 * branch expects and forwards them, with the Composer, to one composable entry point; most
 * branches pass changed with bit 0 set, many of them through updateChangedFlags. Kinds 4, 11, 13
 * and 15 first test the incoming flags and may skip to the group end. Kinds 11 and 15 emit a
 * layout node inline, setting its four properties and running a materialized modifier, before
 * composing content and closing their groups.
 */
package app.compose.content

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.D0_2
import androidx.compose.ui.platform.F0_2
import androidx.compose.ui.platform.T_2
import androidx.compose.ui.platform.c0_2

import components.Layouts
import components.OwnerProviders
import components.StateHosts
import components.SubcomposeLayouts

import composable.Lambdas

import drawing.BorderDraw

import geometry.Size

import graphics.Color

import groups.GroupEnds

import hosts.HostState

import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.PaddingValues

import lists.HolderWrapper
import lists.ListState

import material.BorderDefaults
import material.ColorLocals
import material.ContentScope
import material.PaddedLambda
import material.SlotLambda
import material.SlotPair
import material.SlottedContent

import measure.MeasurePolicy
import measure.SubcomposeState

import models.Model

import navigation.BackStackEntry

import node.NodeOwner
import node.NodeProperties

import runtime.ComposeFunctions
import runtime.Composer
import runtime.ComposerImpl
import runtime.ProvidedValue
import runtime.SkippableUpdater
import runtime.ValueState

import saveable.SaveableHolder
import saveable.SaveableHolderImpl

import screens.Dialogs
import screens.ScopedContents

import state.ScreenState

import ui.Alignments
import ui.EmptyModifier
import ui.Modifier

import unit.Density
import unit.LayoutDirection

import viewinterop.ViewHosts

import widgets.ModelRows
import widgets.StateLayouts

import window.DialogProperties

import kotlin.jvm.internal.Lambda

// Merged Compose lambdas that dispatch on `kind`.
class ComposeBlockLambda : Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * Picks the branch in invoke. The constructor taking a Modifier and a MeasurePolicy fixes it
     * at 2 and the dialog constructor fixes it at 17; the others take it from the caller. Any
     * value not matched by 0 to 16 falls to the dialog branch.
     */
    @JvmField val kind: Int
    /**
     * first, second and third are untyped; their meaning depends on kind, and invoke casts them
     * without checks, so a value that does not match its kind makes the cast throw when the lambda
     * runs.
     */
    @JvmField val second: Any?
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val changed: Int

    /**
     * Stores the holder in second and the key in first, the order branch 1 reads them in when it
     * calls provideSaveable(first, ...) on second.
     */
    constructor(holder: SaveableHolderImpl, key: Any?, content: RestartableLambda, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        second = holder
        first = key
        third = content
        this.changed = changed
    }

    /**
     * Fixed to kind 2, matching the Layouts.layout branch, which reads the modifier from first and
     * the policy from second.
     */
    constructor(modifier: Modifier, content: RestartableLambda, measurePolicy: MeasurePolicy, changed: Int) : super(2) {
        kind = 2
        first = modifier
        third = content
        second = measurePolicy
        this.changed = changed
    }

    /**
     * When the third argument is statically a RestartableLambda, overload resolution picks this
     * constructor over the all-Any? one below, so arguments land in first, second, third in call
     * order.
     */
    constructor(first: Any?, second: Any?, content: RestartableLambda, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        third = content
        this.changed = changed
    }

    /**
     * Same arity as the constructor above but third is the first parameter, so the same argument
     * list lands in different fields depending on which overload the static types select.
     */
    constructor(third: Any?, first: Any?, second: Any?, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
        this.changed = changed
    }

    /**
     * Fixed to kind 17, which invoke handles in its else branch; onDismiss is cast to Lambda here,
     * so a Function0 that is not a Lambda throws at construction.
     */
    constructor(onDismiss: Function0<*>, properties: DialogProperties, content: RestartableLambda, changed: Int) : super(2) {
        kind = 17
        first = onDismiss as Lambda<*>
        second = properties
        third = content
        this.changed = changed
    }

    /**
     * p1 must be a Composer and p2 a Number, or the casts below throw; the return value is Unit on
     * every path.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val nc = p1 as Composer
        val flags = p2 as Number

        when (kind) {
            // Kind 0 passes both captured values straight to recomposeWithPair with bit 0 of
            // changed set and no updateChangedFlags step; for example changed 6 becomes 7.
            0 -> {
                flags.toInt()
                (third as RestartableLambda).recomposeWithPair(first, second, nc, 1 or changed)
            }
            // Kind 1 provides a saveable scope: key from first, holder from second, content from
            // third.
            1 -> {
                flags.toInt()
                val content = third as RestartableLambda
                (second as SaveableHolder).provideSaveable(
                    first,
                    content,
                    nc,
                    ComposeFunctions.updateChangedFlags(
                        1 or changed,
                    ),
                )
            }
            // Kind 2 composes a Layout from the modifier in first, content in third and measure
            // policy in second.
            2 -> {
                flags.toInt()
                val content = third as RestartableLambda
                val measurePolicy = second as MeasurePolicy
                Layouts.layout(
                    first as Modifier,
                    content,
                    measurePolicy,
                    nc,
                    ComposeFunctions.updateChangedFlags(
                        1 or changed,
                    ),
                )
            }
            // Kind 3 composes a subcompose layout whose state is in third and whose two-argument
            // function is in second.
            3 -> {
                flags.toInt()
                val modifier = first as Modifier
                val label = second as Function2<Any?, Any?, Unit>
                SubcomposeLayouts.subcomposeLayout(
                    third as SubcomposeState,
                    modifier,
                    label,
                    nc,
                    ComposeFunctions.updateChangedFlags(
                        1 or changed,
                    ),
                )
            }
            // Runs the body unless nothing changed and the composer may skip it.
            4 -> if ((flags.toInt() and 0b1011) != 0b0010 || !(nc as ComposerImpl).isSkipping()) {
                // Only bits 4 to 6 of changed survive, moved up to bits 7 to 9, and 72 is always
                // OR-ed in; for example changed 10 gives 72, changed 112 gives 896 or 72, which is
                // 968.
                c0_2.a(
                    first as AndroidComposeView,
                    second as T_2,
                    third as RestartableLambda,
                    nc,
                    changed shl 3 and 896 or 72,
                )
            } else {
                (nc as ComposerImpl).skipToGroupEnd()
            }
            // Kind 5 forwards owner, second value and content with updated flags.
            5 -> {
                flags.toInt()
                c0_2.a(
                    first as NodeOwner,
                    second as D0_2,
                    third as RestartableLambda,
                    nc,
                    ComposeFunctions.updateChangedFlags(
                        1 or changed,
                    ),
                )
            }
            // Unlike its neighbours, kind 6 passes 1 or changed directly, without
            // updateChangedFlags.
            6 -> {
                flags.toInt()
                val content = third as RestartableLambda
                OwnerProviders.provideOwners(
                    first as BackStackEntry,
                    second as SaveableHolder,
                    content,
                    nc,
                    1 or changed,
                )
            }
            // Kind 7 hands the host state from third, the value state from first and the map from
            // second to stateHost.
            7 -> {
                flags.toInt()
                val valueState = first as ValueState
                val dataMap = second as Map<Any?, Any?>
                StateHosts.stateHost(
                    third as HostState,
                    valueState,
                    dataMap,
                    nc,
                    ComposeFunctions.updateChangedFlags(
                        1 or changed,
                    ),
                )
            }
            // Kind 8 composes one model row from the model in third, list state in first and
            // subcompose state in second.
            8 -> {
                flags.toInt()
                val listState = first as ListState
                val subcomposeState = second as SubcomposeState
                ModelRows.modelRow(
                    third as Model,
                    listState,
                    subcomposeState,
                    nc,
                    ComposeFunctions.updateChangedFlags(
                        1 or changed,
                    ),
                )
            }
            // Same shape as kind 1, but the holder in second is a HolderWrapper.
            9 -> {
                flags.toInt()
                val content = third as RestartableLambda
                (second as HolderWrapper).provideSaveable(
                    first,
                    content,
                    nc,
                    ComposeFunctions.updateChangedFlags(
                        1 or changed,
                    ),
                )
            }
            10 -> {
                flags.toInt()
                val screenState = second as ScreenState
                val content = third as RestartableLambda
                StateLayouts.stateLayout(
                    first as Modifier,
                    screenState,
                    content,
                    nc,
                    ComposeFunctions.updateChangedFlags(
                        1 or changed,
                    ),
                )
            }
            // Kind 11 emits a column node inline and composes up to two optional slots plus the
            // content in third inside it.
            11 -> if ((flags.toInt() and 0b1011) != 0b0010 || !(nc as ComposerImpl).isSkipping()) {
                nc as ComposerImpl
                // Opens the first of three replaceable groups in this branch; the only closing
                // call before the branch ends is GroupEnds.endGroups after the content, so any
                // added or removed start must be matched there.
                nc.startReplaceableGroup(-483455358)
                val contentAlignment = ColumnPolicies.columnMeasurePolicy(
                    Arrangements.top,
                    Alignments.start,
                    nc,
                )
                nc.startReplaceableGroup(-1323940314)
                // The three consumed values become the node's density, layout direction and view
                // configuration properties below.
                val biome = nc.consume(c0_2.e) as Density
                val biomeId = nc.consume(c0_2.k) as LayoutDirection
                val BitmapRGBA8888 = nc.consume(c0_2.p) as F0_2
                val TRANSPARENT = NodeProperties.factory
                val recreationZone = Layouts.materializerOf(EmptyModifier.instance)
                nc.startReusableNode()
                // While inserting, a new node is built from the factory; otherwise the node
                // already at this slot is reused.
                if (nc.inserting) {
                    nc.createNode(TRANSPARENT)
                } else {
                    nc.useNode()
                }
                // Reusing stays off while the four properties are set and is turned back on before
                // the modifier materializer runs.
                nc.reusing = false
                ComposeFunctions.setNodeProperty(
                    contentAlignment,
                    NodeProperties.setMeasurePolicy,
                    nc,
                )
                ComposeFunctions.setNodeProperty(
                    biome,
                    NodeProperties.setDensity,
                    nc,
                )
                ComposeFunctions.setNodeProperty(
                    biomeId,
                    NodeProperties.setLayoutDirection,
                    nc,
                )
                ComposeFunctions.setNodeProperty(
                    BitmapRGBA8888,
                    NodeProperties.setViewConfiguration,
                    nc,
                )
                nc.enableReusing()
                // Runs the materializer built from the empty modifier, with an updater over the
                // same composer and flag 0.
                recreationZone.invoke(
                    SkippableUpdater(nc),
                    nc,
                    0,
                )
                nc.startReplaceableGroup(2058660585)
                // Either slot may be null; a null function gives a null slot rather than a wrapped
                // lambda, and both results go to slotPair.
                val function = first as Function2<Any?, Any?, Unit>?
                val contentWindowInsets = if (function != null) {
                    // Wraps the slot under a fixed key with SlotLambda variant 1 and the same
                    // changed mask.
                    Lambdas.composableLambda(nc, 620104160, SlotLambda(function, changed, 1))
                } else {
                    null
                }
                val function1 = second as Function2<Any?, Any?, Unit>?
                val material3 = if (function1 != null) {
                    Lambdas.composableLambda(nc, 1965858367, SlotLambda(function1, changed, 3))
                } else {
                    null
                }
                SlotPair.slotPair(
                    contentWindowInsets,
                    material3,
                    nc,
                    6,
                )
                (third as RestartableLambda).invoke(nc, changed and 14)
                // Closes the groups opened above after the content in third has run with changed
                // and 14, which keeps bits 1 to 3.
                GroupEnds.endGroups(nc, false, true, false, false)
            } else {
                (nc as ComposerImpl).skipToGroupEnd()
            }
            // Kind 12 passes content in third, modifier in first and a three-argument function in
            // second to slottedContent.
            12 -> {
                flags.toInt()
                val modifier = first as Modifier
                val content: Function3<Any?, Any?, Any?, Unit> = (second as Function3<Any?, Any?, Any?, Unit>)
                SlottedContent.slottedContent(
                    third as RestartableLambda,
                    modifier,
                    content,
                    nc,
                    ComposeFunctions.updateChangedFlags(
                        changed or 1,
                    ),
                )
            }
            // Kind 13 provides the packed colour read from the ValueState in third as the local
            // colour, then runs the padding and content from first and second inside a composable
            // lambda.
            13 -> if ((flags.toInt() and 0b1011) != 0b0010 || !(nc as ComposerImpl).isSkipping()) {
                ComposeFunctions.provideLocals(
                    arrayOf<ProvidedValue>(
                        ColorLocals.localColor.provides(
                            Color.box(
                                ((third as ValueState).value as Color).packed,
                            ),
                        ),
                    ),
                    Lambdas.composableLambda(
                        nc,
                        -1699085201,
                        PaddedLambda(
                            first as PaddingValues,
                            second as Function3<Any?, Any?, Any?, Unit>,
                            changed,
                            1,
                        ),
                    ),
                    nc,
                    56,
                )
            } else {
                (nc as ComposerImpl).skipToGroupEnd()
            }
            // Kind 14 composes a scoped column with scope in third, modifier in first and content
            // in second.
            14 -> {
                flags.toInt()
                val isCacheable = second as Function3<Any?, Any?, Any?, Unit>
                ScopedContents.scopedColumn(
                    third as ContentScope,
                    first as Modifier,
                    isCacheable,
                    nc,
                    ComposeFunctions.updateChangedFlags(
                        changed or 1,
                    ),
                )
            }
            // Kind 15 emits a top-start box whose modifier draws a border sized from the state in
            // third and padded by first, then composes the optional content in second.
            15 -> if ((flags.toInt() and 0b1011) != 0b0010 || !(nc as ComposerImpl).isSkipping()) {
                val type = androidx.compose.ui.layout.a_2.c(
                    EmptyModifier.instance,
                    "border",
                )
                // The packed size is read from the state each time this body runs, so the border
                // uses the current value.
                val capacity = ((third as ValueState).value as Size).packed
                val borderWidth = BorderDefaults.width
                val padding = first as PaddingValues
                // The resulting modifier is what the node's materializer runs below.
                val spec = androidx.compose.ui.draw.a_2.c(
                    type,
                    BorderDraw(2, capacity, padding),
                )
                val PURGED = nc as ComposerImpl
                // Opens two replaceable groups before the node and two more around the content;
                // GroupEnds.endGroups plus the final endGroup are the closing calls, so their
                // count must stay in step with these starts.
                PURGED.startReplaceableGroup(733328855)
                val box = BoxPolicies.boxMeasurePolicy(
                    Alignments.topStart,
                    true,
                    nc,
                )
                PURGED.startReplaceableGroup(-1323940314)
                val conversation = PURGED.consume(c0_2.e) as Density
                val nullSep = PURGED.consume(c0_2.k) as LayoutDirection
                val put = PURGED.consume(c0_2.p) as F0_2
                val hierarchyXml = NodeProperties.factory
                val pxStats = Layouts.materializerOf(spec)
                PURGED.startReusableNode()
                // Creates the node while inserting, otherwise reuses the existing one.
                if (PURGED.inserting) {
                    PURGED.createNode(hierarchyXml)
                } else {
                    PURGED.useNode()
                }
                // Reusing is off while the four properties are set and re-enabled before the
                // materializer runs.
                PURGED.reusing = false
                ComposeFunctions.setNodeProperty(
                    box,
                    NodeProperties.setMeasurePolicy,
                    nc,
                )
                ComposeFunctions.setNodeProperty(
                    conversation,
                    NodeProperties.setDensity,
                    nc,
                )
                ComposeFunctions.setNodeProperty(
                    nullSep,
                    NodeProperties.setLayoutDirection,
                    nc,
                )
                ComposeFunctions.setNodeProperty(
                    put,
                    NodeProperties.setViewConfiguration,
                    nc,
                )
                PURGED.enableReusing()
                pxStats.invoke(
                    SkippableUpdater(nc),
                    nc,
                    0,
                )
                PURGED.startReplaceableGroup(2058660585)
                PURGED.startReplaceableGroup(1661576453)
                val content = second as Function2<Any?, Any?, Unit>?
                if (content != null) {
                    // Bits 13 to 15 of changed become bits 1 to 3; for example changed 24576
                    // shifts to 6, and 6 and 14 stays 6.
                    content.invoke(nc, changed shr 12 and 14)
                }
                GroupEnds.endGroups(PURGED, false, false, true, false)
                PURGED.endGroup(false)
            } else {
                (nc as ComposerImpl).skipToGroupEnd()
            }
            // Kind 16 passes the function in third, the modifier in first and the update function
            // in second to viewHost.
            16 -> {
                flags.toInt()
                val update = second as Function1<Any?, Unit>
                ViewHosts.viewHost(
                    third as Function1<Any?, Unit>,
                    first as Modifier,
                    update,
                    nc,
                    ComposeFunctions.updateChangedFlags(
                        changed or 1,
                    ),
                )
            }
            else -> {
                // Handles kind 17 from the dialog constructor and also any kind outside 0 to 16.
                flags.toInt()
                val content = third as RestartableLambda
                Dialogs.dialog(
                    first as Function0<Unit>,
                    second as DialogProperties,
                    content,
                    nc,
                    ComposeFunctions.updateChangedFlags(changed or 1),
                )
            }
        }
        return Unit
    }
}
