/*
 * Schema descriptor for the ServiceMutation object type, together with the four argument
 * definitions of its registerOperationsWithResponse field.
 */
package com.apollographql.apollo.tooling.platformapi.internal.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class ServiceMutation {
  companion object {
    /**
     * Each definition is built from its GraphQL argument name alone, so the field it belongs to
     * appears only in the Kotlin property prefix.
     */
    val __registerOperationsWithResponse_clientIdentity: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("clientIdentity").build()

    val __registerOperationsWithResponse_operations: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("operations").build()

    val __registerOperationsWithResponse_manifestVersion: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("manifestVersion").build()

    val __registerOperationsWithResponse_graphVariant: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("graphVariant").build()

    val type: ObjectType = ObjectType.Builder("ServiceMutation").build()
  }
}
