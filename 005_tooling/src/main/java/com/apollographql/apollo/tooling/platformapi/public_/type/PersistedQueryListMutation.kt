/*
 * Describes the PersistedQueryListMutation object type together with one argument of its
 * publishOperations field.
 */
package com.apollographql.apollo.tooling.platformapi.public_.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PersistedQueryListMutation {
  companion object {
    /**
     * The "operations" argument of the publishOperations field.
     */
    val __publishOperations_operations = CompiledArgumentDefinition.Builder(name = "operations").build()

    val type: ObjectType = ObjectType.Builder(name = "PersistedQueryListMutation").build()
  }
}
