// Stand-in for the made-up "serializers" package (not served): one shared serializer instance.
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object ConstantSerializer {
    @JvmField val instance: KSerializer<Unit> = Unit.serializer()
}
