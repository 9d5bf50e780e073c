// Stand-in for the GraphQL runtime's compiled selection model: the types, fields, fragments and arguments
// that the generated selections build.
package com.apollographql.apollo.api

/**
 * Models a compiled selection set as plain immutable values. Named types are wrapped by not-null
 * and list types, and fields and fragments hold nested selections. Each builder starts with empty
 * lists, or a null argument value, until its setters run.
 */
sealed class CompiledType

class CompiledNotNullType(val ofType: CompiledType) : CompiledType()

class CompiledListType(val ofType: CompiledType) : CompiledType()

sealed class CompiledNamedType(val name: String) : CompiledType()

class CustomScalarType(name: String, val kotlinName: String) : CompiledNamedType(name)

class InterfaceType(name: String) : CompiledNamedType(name) {
  class Builder(private val name: String) {
    fun build() = InterfaceType(name)
  }
}

class ObjectType(name: String, val interfaces: List<InterfaceType>) : CompiledNamedType(name) {
  class Builder(private val name: String) {
    private var interfaces = emptyList<InterfaceType>()
    fun interfaces(interfaces: List<InterfaceType>) = apply { this.interfaces = interfaces }
    fun build() = ObjectType(name, interfaces)
  }
}

class UnionType(name: String) : CompiledNamedType(name)

object CompiledGraphQL {
  fun _notNull(type: CompiledType) = CompiledNotNullType(type)
  fun _list(type: CompiledType) = CompiledListType(type)
}

fun CompiledType.notNull() = CompiledGraphQL._notNull(this)

fun CompiledType.list() = CompiledGraphQL._list(this)

sealed class CompiledSelection

class CompiledField(
    val name: String,
    val type: CompiledType,
    val arguments: List<CompiledArgument>,
    val selections: List<CompiledSelection>,
) : CompiledSelection() {
  class Builder(private val name: String, private val type: CompiledType) {
    private var arguments = emptyList<CompiledArgument>()
    private var selections = emptyList<CompiledSelection>()
    fun arguments(arguments: List<CompiledArgument>) = apply { this.arguments = arguments }
    fun selections(selections: List<CompiledSelection>) = apply { this.selections = selections }
    fun build() = CompiledField(name, type, arguments, selections)
  }
}

class CompiledFragment(
    val typeCondition: String,
    val possibleTypes: List<String>,
    val selections: List<CompiledSelection>,
) : CompiledSelection() {
  class Builder(private val typeCondition: String, private val possibleTypes: List<String>) {
    private var selections = emptyList<CompiledSelection>()
    fun selections(selections: List<CompiledSelection>) = apply { this.selections = selections }
    fun build() = CompiledFragment(typeCondition, possibleTypes, selections)
  }
}

class CompiledArgumentDefinition(val name: String) {
  class Builder(private val name: String) {
    fun build() = CompiledArgumentDefinition(name)
  }
}

/** An argument's value: a literal, a [CompiledVariable], or lists and maps of them. */
class CompiledArgument(val definition: CompiledArgumentDefinition, val value: Any?) {
  class Builder(private val definition: CompiledArgumentDefinition) {
    private var value: Any? = null
    fun value(value: Any?) = apply { this.value = value }
    fun build() = CompiledArgument(definition, value)
  }
}

class CompiledVariable(val name: String)
