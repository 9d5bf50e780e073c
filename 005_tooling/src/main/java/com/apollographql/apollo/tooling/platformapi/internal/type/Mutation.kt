/*
 * Holds the compiled descriptors of the internal root mutation: one argument definition per
 * argument, each named after its field and argument, plus the object type.
 */
package com.apollographql.apollo.tooling.platformapi.internal.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Root mutation type, with the arguments of service and trackApolloKotlinUsage.
 */
class Mutation {
  companion object {
    /**
     * The name given here is the key under which the argument appears in a compiled field.
     */
    val __service_id = CompiledArgumentDefinition.Builder(name = "id").build()

    val __trackApolloKotlinUsage_events = CompiledArgumentDefinition.Builder(name = "events").build()

    /**
     * Built like the other arguments, from its name only.
     */
    val __trackApolloKotlinUsage_instanceId = CompiledArgumentDefinition.Builder(name = "instanceId").build()

    val __trackApolloKotlinUsage_properties = CompiledArgumentDefinition.Builder(name = "properties").build()

    val type: ObjectType = ObjectType.Builder(name = "Mutation").build()
  }
}
