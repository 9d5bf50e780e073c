/*
 * Defines the GraphQL query that fetches the schema document of a graph variant's latest
 * publication, given a graph ID and a variant name. The constructor fields are the query's
 * variables, and DownloadSchemaQuery_VariablesAdapter writes them.
 * DownloadSchemaQuery_ResponseAdapter parses the response into the nested Data, Graph, Variant,
 * LatestPublication and Schema classes. The companion object holds the operation's id, name and
 * document text.
 */
package com.apollographql.apollo.tooling.platformapi.public_

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tooling.platformapi.public_.adapter.DownloadSchemaQuery_ResponseAdapter
import com.apollographql.apollo.tooling.platformapi.public_.adapter.DownloadSchemaQuery_VariablesAdapter
import com.apollographql.apollo.tooling.platformapi.public_.selections.DownloadSchemaQuerySelections

/**
 * Returns the latest published schema for a specific variant under a [com.apollographql.apollo.tooling.platformapi.public_.type.Graph] `id`
 */
data class DownloadSchemaQuery(
  val graphID: String,
  val variant: String,
) : Query<DownloadSchemaQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this query so graphID and variant get written, and forwards withDefaultValues
    // unchanged.
    DownloadSchemaQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so the response is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = DownloadSchemaQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as Query, and carries the generated selections that
   * mirror the document's field tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tooling.platformapi.public_.type.Query.type
  ).selections(DownloadSchemaQuerySelections.__root).build()

  /**
   * graph and variant are nullable, so the lookup can come back empty at either level.
   * latestPublication and schema below them are declared non-null.
   */
  data class Data(
    val graph: Graph?,
  ) : Query.Data

  /**
   * @param variant Retrieves a variant by string.
   */
  data class Graph(
    val variant: Variant?,
  )

  data class Variant(
    val latestPublication: LatestPublication,
  )

  data class LatestPublication(
    val schema: Schema,
  )

  /**
   * The contents of a schema
   *
   * @param document A visual string format of a graph's variant schema
   */
  data class Schema(
    val document: String,
  )

  public companion object {
    const val OPERATION_ID: String =
        "280865cbe3aa5135867fc608cc70cbc5486e75046f55af7a18dec1fcff408bb7"

    const val OPERATION_NAME: String = "DownloadSchema"

    /**
     * The string is built by concatenation so each $ stays a literal character rather than
     * starting a Kotlin template. It reads: query DownloadSchema($graphID: ID!, $variant: String!)
     * { graph(id: $graphID) ... }.
     */
    val OPERATION_DOCUMENT: String
      get() = "query DownloadSchema($" + "graphID: ID!, $" + "variant: String!) { graph(id: $" +
          "graphID) { variant(name: $" + "variant) { latestPublication { schema { document } } } } }"
  }
}
