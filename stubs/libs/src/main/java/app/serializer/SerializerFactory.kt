// Stand-in for the serializer factory base that ConstantSerializerFactory extends (its source is not in the first commit).
package app.serializer

import kotlinx.serialization.KSerializer

abstract class SerializerFactory {
    abstract fun serializerFor(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>
}
