/*
 * Describes a mutation with a single root field, trackApolloKotlinUsage, which takes events,
 * instanceId and properties from variables of the same names.
 */
package com.apollographql.apollo.tooling.platformapi.internal.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.tooling.platformapi.internal.type.Mutation
import com.apollographql.apollo.tooling.platformapi.internal.type.Void

public object TrackApolloKotlinUsageMutationSelections {
  /**
   * The field is typed Void and selects nothing beneath it, so __root is the only level and needs
   * no private nested lists.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "trackApolloKotlinUsage", type =
      Void.type)
      .arguments(listOf(CompiledArgument.Builder(Mutation.__trackApolloKotlinUsage_events).value(CompiledVariable("events")).build(),
      CompiledArgument.Builder(Mutation.__trackApolloKotlinUsage_instanceId).value(CompiledVariable("instanceId")).build(),
      CompiledArgument.Builder(Mutation.__trackApolloKotlinUsage_properties).value(CompiledVariable("properties")).build())).build())
}
