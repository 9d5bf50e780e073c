package com.apollographql.apollo.tooling.platformapi.public_.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tooling.platformapi.public_.DownloadSchemaQuery

object DownloadSchemaQuery_VariablesAdapter {
  /**
   * Writes both variables as required strings, each name before its value; the names must match
   * the variables the operation document declares.
   */
  fun serializeVariables(
    writer: JsonWriter,
    value: DownloadSchemaQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("graphID")
    StringAdapter.toJson(writer, customScalarAdapters, value.graphID)
    writer.name("variant")
    StringAdapter.toJson(writer, customScalarAdapters, value.variant)
  }
}
