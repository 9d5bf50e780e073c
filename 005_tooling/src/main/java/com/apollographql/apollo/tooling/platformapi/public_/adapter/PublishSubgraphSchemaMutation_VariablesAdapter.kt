/*
 * Writes the mutation's five string variables as name/value pairs, in a fixed order: graphID,
 * variant, subgraph, schemaDocument, revision. No object is opened here, so the caller must
 * already have opened the object that holds these pairs.
 */
package com.apollographql.apollo.tooling.platformapi.public_.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tooling.platformapi.public_.PublishSubgraphSchemaMutation

object PublishSubgraphSchemaMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: PublishSubgraphSchemaMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Every value goes through the non-null StringAdapter, and each key string must match a
    // variable name declared by the operation text.
    writer.name("graphID")
    StringAdapter.toJson(writer, customScalarAdapters, value.graphID)
    writer.name("variant")
    StringAdapter.toJson(writer, customScalarAdapters, value.variant)
    writer.name("subgraph")
    StringAdapter.toJson(writer, customScalarAdapters, value.subgraph)
    writer.name("schemaDocument")
    StringAdapter.toJson(writer, customScalarAdapters, value.schemaDocument)
    writer.name("revision")
    StringAdapter.toJson(writer, customScalarAdapters, value.revision)
  }
}
