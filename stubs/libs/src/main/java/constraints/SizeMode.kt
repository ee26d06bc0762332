// Stand-in for the made-up "constraints" package (constraint size modes, not served): the members the merged classes call.
package constraints

import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour

object SizeMode {
    @JvmField val FIXED = DimensionBehaviour.FIXED
    @JvmField val MATCH_CONSTRAINT = DimensionBehaviour.MATCH_CONSTRAINT
}
