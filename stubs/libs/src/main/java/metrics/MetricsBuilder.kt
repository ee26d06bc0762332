// Stand-in for the made-up "metrics" package (client metrics, not served): the members the merged classes call.
package metrics

class MetricsBuilder {
    @JvmField var window: Any? = null
    @JvmField var sourceMetrics: MutableList<Any?> = ArrayList()
    @JvmField var globalMetrics: Any? = null
    @JvmField var appNamespace: String = ""
    fun build() = events.HealthMetrics(sourceMetrics)
}
