/*
 * Defines the subgraph-publish mutation: its five constructor properties are the operation's
 * variables, written by the variables adapter under the same names, and the response is read
 * through the nested classes Data, Graph, PublishSubgraph and a list of Error. The id, name and
 * document come from companion constants. rootField builds the compiled selection tree, rooted at
 * the public Mutation type, from the generated selections.
 */
package com.apollographql.apollo.tooling.platformapi.public_

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tooling.platformapi.public_.adapter.PublishSubgraphSchemaMutation_ResponseAdapter
import com.apollographql.apollo.tooling.platformapi.public_.adapter.PublishSubgraphSchemaMutation_VariablesAdapter
import com.apollographql.apollo.tooling.platformapi.public_.selections.PublishSubgraphSchemaMutationSelections

/**
 * Publishes a subgraph's schema to a variant of a [com.apollographql.apollo.tooling.platformapi.public_.type.Graph]
 * and returns the composition errors, if any.
 */
data class PublishSubgraphSchemaMutation(
  val graphID: String,
  val variant: String,
  val subgraph: String,
  val schemaDocument: String,
  val revision: String,
) : Mutation<PublishSubgraphSchemaMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables are written in declaration order: graphID, variant, subgraph, schemaDocument,
    // revision.
    PublishSubgraphSchemaMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() supplies the opening and closing of the JSON object around the Data adapter's field
   * reading.
   */
  override fun adapter(): Adapter<Data> = PublishSubgraphSchemaMutation_ResponseAdapter.Data.obj()

  /**
   * The root is a synthetic field named "data" whose type is the public root Mutation type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tooling.platformapi.public_.type.Mutation.type
  ).selections(PublishSubgraphSchemaMutationSelections.__root).build()

  /**
   * graph may be null in the response.
   */
  data class Data(
    val graph: Graph?,
  ) : Mutation.Data

  /**
   * publishSubgraph itself is not nullable.
   */
  data class Graph(
    val publishSubgraph: PublishSubgraph,
  )

  /**
   * @param errors The composition errors; an entry may be null.
   */
  data class PublishSubgraph(
    val errors: List<Error?>,
  )

  /**
   * code may be missing or null, but message is required; an error object without message fails
   * the whole parse.
   */
  data class Error(
    val code: String?,
    val message: String,
  )

  public companion object {
    const val OPERATION_ID: String =
        "6ed12e3b92039ab02e55fb34e2f78c85257aa86fef32c42e2293a882e0ccdac2"

    const val OPERATION_NAME: String = "PublishSubgraphSchema"

    /**
     * A getter, so the string is rebuilt on each access; each ${'$'} puts a literal dollar sign
     * before a variable name, and those names must match the keys the variables adapter writes.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation PublishSubgraphSchema(${'$'}graphID: ID!, ${'$'}variant: String!, ${'$'}subgraph: String!, ${'$'}schemaDocument: String!, ${'$'}revision: String!) { graph(id: ${'$'}graphID) { publishSubgraph(name: ${'$'}subgraph, revision: ${'$'}revision, graphVariant: ${'$'}variant, activePartialSchema: { sdl: ${'$'}schemaDocument }) { errors { code message } } } }"
  }
}
