/*
 * Writes the usage-tracking mutation's variables as JSON: instanceId as a string, then properties
 * and events as arrays of input objects.
 */
package com.apollographql.apollo.tooling.platformapi.internal.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tooling.platformapi.internal.TrackApolloKotlinUsageMutation
import com.apollographql.apollo.tooling.platformapi.internal.type.adapter.ApolloKotlinUsageEventInput_InputAdapter
import com.apollographql.apollo.tooling.platformapi.internal.type.adapter.ApolloKotlinUsagePropertyInput_InputAdapter

object TrackApolloKotlinUsageMutation_VariablesAdapter {
  /**
   * Writes the three required variables, each input object of the lists through its input adapter.
   */
  fun serializeVariables(
    writer: JsonWriter,
    value: TrackApolloKotlinUsageMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each name call is followed by exactly one value, and all three variables are always written,
    // in this order.
    writer.name("instanceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.instanceId)
    writer.name("properties")
    // list() over obj() writes a JSON array whose elements each go through the input-object
    // adapter.
    ApolloKotlinUsagePropertyInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.properties)
    writer.name("events")
    ApolloKotlinUsageEventInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.events)
  }
}
