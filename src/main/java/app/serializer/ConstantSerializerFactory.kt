/*
 * Returns the same shared ConstantSerializer whatever type-argument serializers are passed. Any
 * two factories of this class compare equal and share one hash code.
 */
package app.serializer

import serializers.ConstantSerializer
import kotlinx.serialization.KSerializer

class ConstantSerializerFactory : SerializerFactory() {
    /**
     * The list is never read, so an empty list or any other list gets the same instance.
     */
    override fun serializerFor(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
        return ConstantSerializer.instance
    }

    override fun equals(other: Any?): Boolean {
        return other is ConstantSerializerFactory && ConstantSerializer.instance == ConstantSerializer.instance
    }

    override fun hashCode(): Int {
        return ConstantSerializer.instance.hashCode()
    }
}
