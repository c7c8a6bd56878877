/*
 * Renders one status chip for the item at a given page index. It picks background and text colours
 * from the app theme according to the ScheduleStatus subtype, then emits an outer box, an inner
 * clipped box carrying that background, and a text node with the item's label. invoke takes four
 * untyped arguments and casts them to scope, index, composer and flags, so arguments of the wrong
 * type fail with ClassCastException. Each startReusableNode is matched by an endNode in reverse
 * order, and every replace group opened in a colour branch is closed before its value is returned.
 */
package unnamed

import com.google.internal.AppColors
import com.google.internal.AppThemeLocals
import com.google.internal.AppTypography
import com.google.internal.BoxAlignment
import com.google.internal.BoxLayout
import com.google.internal.ClipModifiers
import com.google.internal.ComposeErrors
import com.google.internal.ComposedModifiers
import com.google.internal.Composer
import com.google.internal.ItemScope
import com.google.internal.LambdaBase
import com.google.internal.NodeApplier
import com.google.internal.NodeUpdater
import com.google.internal.QuadFunction
import com.google.internal.RectShapes
import com.google.internal.RoundedShapes
import com.google.internal.ScheduleStatus
import com.google.internal.TextAlignment
import com.google.internal.TextComposable
import com.google.internal.UiModifier
import com.google.internal.UiNode

/**
 * Holds the list by reference and indexes it directly by page, so an index outside 0 until
 * items.size throws IndexOutOfBoundsException.
 */
class StatusItemRenderer(private val items: ArrayList<ScheduleStatus>) :
    LambdaBase(4), QuadFunction {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any {
        val scope = p1 as ItemScope
        val page = (p2 as Number).toInt()
        val composer = p3 as Composer
        var changedFlags = (p4 as Number).toInt()
        // When bits 0x70 of the incoming flags are clear, page is checked through
        // composer.changed, and 32 (changed) or 16 (unchanged) is or-ed in.
        if ((changedFlags and 0x70) == 0) {
            changedFlags = changedFlags or (if (composer.changed(page)) 32 else 16)
        }
        // Skip when the index is unchanged and recomposition may be skipped
        if ((changedFlags and 0x2d1) == 144 && composer.isSkipping())
            composer.skipToGroupEnd()
        else {
            val item = items[page]
            // Each colour lookup sits in its own replace group with a distinct key. Overdue and
            // UnderInspection share statusNeutral, and both pending subtypes share
            // pendingBackground.
            val bg = when (item) {
                is ScheduleStatus.Overdue -> {
                    composer.startReplaceGroup(-1951083824)
                    val color = (composer.consume(AppThemeLocals.LocalAppColors) as AppColors).statusNeutral
                    composer.endReplaceGroup()
                    color
                }
                is ScheduleStatus.DueToday -> {
                    composer.startReplaceGroup(-1951081773)
                    val color = (composer.consume(AppThemeLocals.LocalAppColors) as AppColors).dueTodayBackground
                    composer.endReplaceGroup()
                    color
                }
                is ScheduleStatus.DueTomorrow -> {
                    composer.startReplaceGroup(-1951079533)
                    val color = (composer.consume(AppThemeLocals.LocalAppColors) as AppColors).dueTomorrowBackground
                    composer.endReplaceGroup()
                    color
                }
                is ScheduleStatus.PendingWithdrawal -> {
                    composer.startReplaceGroup(-1951077229)
                    val color = (composer.consume(AppThemeLocals.LocalAppColors) as AppColors).pendingBackground
                    composer.endReplaceGroup()
                    color
                }
                is ScheduleStatus.PendingCancel -> {
                    composer.startReplaceGroup(-1951074797)
                    val color = (composer.consume(AppThemeLocals.LocalAppColors) as AppColors).pendingBackground
                    composer.endReplaceGroup()
                    color
                }
                is ScheduleStatus.UnderInspection -> {
                    composer.startReplaceGroup(-1951072560)
                    val color = (composer.consume(AppThemeLocals.LocalAppColors) as AppColors).statusNeutral
                    composer.endReplaceGroup()
                    color
                }
                else -> {
                    // Reached only for a subtype not listed above; the group is opened and closed
                    // before the throw, so group nesting stays balanced.
                    composer.startReplaceGroup(-1951297815)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
            // Text colours follow the same branch order. Overdue also takes inspectionText, so
            // Overdue and UnderInspection chips look the same.
            val tc = when (item) {
                is ScheduleStatus.Overdue -> {
                    composer.startReplaceGroup(-1951068720)
                    val color = (composer.consume(AppThemeLocals.LocalAppColors) as AppColors).inspectionText
                    composer.endReplaceGroup()
                    color
                }
                is ScheduleStatus.DueToday -> {
                    composer.startReplaceGroup(-1951066676)
                    val color = (composer.consume(AppThemeLocals.LocalAppColors) as AppColors).dueTodayText
                    composer.endReplaceGroup()
                    color
                }
                is ScheduleStatus.DueTomorrow -> {
                    composer.startReplaceGroup(-1951064660)
                    val color = (composer.consume(AppThemeLocals.LocalAppColors) as AppColors).dueTomorrowText
                    composer.endReplaceGroup()
                    color
                }
                is ScheduleStatus.PendingWithdrawal -> {
                    composer.startReplaceGroup(-1951062580)
                    val color = (composer.consume(AppThemeLocals.LocalAppColors) as AppColors).pendingText
                    composer.endReplaceGroup()
                    color
                }
                is ScheduleStatus.PendingCancel -> {
                    composer.startReplaceGroup(-1951060372)
                    val color = (composer.consume(AppThemeLocals.LocalAppColors) as AppColors).pendingText
                    composer.endReplaceGroup()
                    color
                }
                is ScheduleStatus.UnderInspection -> {
                    composer.startReplaceGroup(-1951058346)
                    val color = (composer.consume(AppThemeLocals.LocalAppColors) as AppColors).inspectionText
                    composer.endReplaceGroup()
                    color
                }
                else -> {
                    composer.startReplaceGroup(-1951297815)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
            val textStyle = (composer.consume(AppThemeLocals.LocalAppTypography) as AppTypography).labelStyle
            val baseModifier = UiModifier.Companion
            // This 4f is reused in three places: the outer box's padding argument, the radius of
            // the inner clip, and the argument to f.d for the text.
            val spacing = 4f

            // Outer box with end padding
            val outerModifier = androidx.compose.foundation.layout.f.h(baseModifier, 0.0f, 0.0f, spacing, 0.0f, 11)
            val alignment = BoxAlignment.Companion.topStart
            val outerPolicy = BoxLayout.measurePolicy(alignment, false)
            val outerHash = composer.compoundKeyHash()
            val outerLocals = composer.currentLocalMap()
            val outerMaterialized = ComposedModifiers.materialize(composer, outerModifier)
            val nodeConstructor = UiNode.Companion.nodeConstructor
            // Any applier other than a NodeApplier is reported through invalidApplier before the
            // node is started.
            if (composer.applier() !is NodeApplier) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            // On insertion, a new node is created with nodeConstructor; otherwise the node already
            // at this position is reused, and the setters below update it.
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.Companion.setMeasurePolicy
            NodeUpdater.set(composer, setMeasurePolicy, outerPolicy)
            val setLocalMap = UiNode.Companion.setLocalMap
            NodeUpdater.set(composer, setLocalMap, outerLocals)
            val setKeyHash = UiNode.Companion.setKeyHash
            // The key hash is written only on insertion or when the remembered value differs from
            // outerHash, for example for a reused node whose stored hash no longer matches.
            if (composer.isInserting() || composer.rememberedValue() != outerHash) {
                ComposeOutlines.updateCompositeKeyHash(outerHash, composer, outerHash, setKeyHash)
            }
            val setModifier = UiNode.Companion.setModifier
            NodeUpdater.set(composer, setModifier, outerMaterialized)

            // Inner box with rounded clip and the status background
            val innerModifier = androidx.compose.foundation.a.a(
                ClipModifiers.clip(baseModifier, RoundedShapes.rounded(spacing)),
                bg,
                RectShapes.rectangle
            )
            val innerPolicy = BoxLayout.measurePolicy(alignment, false)
            val innerHash = composer.compoundKeyHash()
            val innerLocals = composer.currentLocalMap()
            val innerMaterialized = ComposedModifiers.materialize(composer, innerModifier)
            if (composer.applier() !is NodeApplier) {
                ComposeErrors.invalidApplier()
            }
            // Started while the outer node is still open, which nests this box inside the outer
            // one.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, innerPolicy)
            NodeUpdater.set(composer, setLocalMap, innerLocals)
            if (composer.isInserting() || composer.rememberedValue() != innerHash) {
                ComposeOutlines.updateCompositeKeyHash(innerHash, composer, innerHash, setKeyHash)
            }
            NodeUpdater.set(composer, setModifier, innerMaterialized)

            // Emitted while the inner node is open, so the label becomes the inner box's child. It
            // is drawn with text colour tc and the theme's labelStyle.
            TextComposable.text(
                item.label(), androidx.compose.foundation.layout.f.d(baseModifier, spacing), tc, 0L, null, null,
                null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65016
            )
            // The first endNode closes the inner box and the second closes the outer box. Dropping
            // either one leaves the composer's node nesting unbalanced.
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }

}
