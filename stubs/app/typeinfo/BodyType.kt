// Stands in for Ktor's io.ktor.util.reflect.TypeInfo (the type a body is read as) under an invented
// name: classifier() is its KClass, kotlinType() its full KType.
package app.typeinfo

import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass
import kotlin.reflect.KType

class BodyType(private val info: TypeInfo) {
    fun classifier(): KClass<*> = info.type

    fun kotlinType(): KType? = info.kotlinType
}
