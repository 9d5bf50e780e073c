/*
 * Defines a GraphQL mutation that sends an instance id plus lists of usage properties and events
 * to the server field trackApolloKotlinUsage. The Apollo runtime reads id(), name() and document()
 * to build the request. It calls serializeVariables to write the three constructor values as
 * variables, and adapter() to parse the reply into Data. The companion constants back those
 * methods, and rootField links the response to the generated selection set.
 */
package com.apollographql.apollo.tooling.platformapi.internal

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tooling.platformapi.internal.adapter.TrackApolloKotlinUsageMutation_ResponseAdapter
import com.apollographql.apollo.tooling.platformapi.internal.adapter.TrackApolloKotlinUsageMutation_VariablesAdapter
import com.apollographql.apollo.tooling.platformapi.internal.selections.TrackApolloKotlinUsageMutationSelections
import com.apollographql.apollo.tooling.platformapi.internal.type.ApolloKotlinUsageEventInput
import com.apollographql.apollo.tooling.platformapi.internal.type.ApolloKotlinUsagePropertyInput

data class TrackApolloKotlinUsageMutation(
  val instanceId: String,
  val properties: List<ApolloKotlinUsagePropertyInput>,
  val events: List<ApolloKotlinUsageEventInput>,
) : Mutation<TrackApolloKotlinUsageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passing this lets the generated adapter read instanceId, properties and events straight from
    // the instance.
    TrackApolloKotlinUsageMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      TrackApolloKotlinUsageMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Mutation root, so selections resolve
   * against mutation fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tooling.platformapi.internal.type.Mutation.type
  ).
    selections(TrackApolloKotlinUsageMutationSelections.__root)
  .build() 

  /**
   * The field selects no subfields, so its value carries nothing beyond being present or null,
   * hence Unit?.
   */
  data class Data(
    val trackApolloKotlinUsage: Unit?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "1046e3ef273c0888c478ad04ff44bef13756ab8d646ed46645bfc8d60173227d"

    /**
     * Each ${'$'} inserts a literal dollar sign, since a bare $ would begin a Kotlin string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation TrackApolloKotlinUsage(${'$'}instanceId: ID!, ${'$'}properties: [ApolloKotlinUsagePropertyInput!]!, ${'$'}events: [ApolloKotlinUsageEventInput!]!) { trackApolloKotlinUsage(instanceId: ${'$'}instanceId, properties: ${'$'}properties, events: ${'$'}events) }"

    const val OPERATION_NAME: String = "TrackApolloKotlinUsage"
  }
}
