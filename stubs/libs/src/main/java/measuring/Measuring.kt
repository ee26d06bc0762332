// Stand-in for the made-up "measuring" package (constraint widget measuring, not served): the members the merged classes call.
package measuring

import androidx.constraintlayout.core.widgets.ConstraintWidget

/** One widget's measure request and result. */
class MeasureRequest {
    @JvmField var horizontalMode: ConstraintWidget.DimensionBehaviour? = null
    @JvmField var verticalMode: ConstraintWidget.DimensionBehaviour? = null
    @JvmField var horizontalSize = 0
    @JvmField var verticalSize = 0
    @JvmField var measuredWidth = 0
    @JvmField var measuredHeight = 0
    @JvmField var measuredBaseline = 0
    @JvmField var hasBaseline = false
    @JvmField var needsSolverPass = false
    @JvmField var strategy = 0
}

fun interface WidgetMeasurer { fun measure(widget: ConstraintWidget, request: MeasureRequest) }
