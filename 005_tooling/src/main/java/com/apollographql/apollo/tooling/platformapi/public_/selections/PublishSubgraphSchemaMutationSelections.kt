/*
 * Builds the response selection tree for publishing a subgraph schema: root Mutation.graph, then
 * publishSubgraph, then the list of composition errors with their code and message. Nested lists
 * are declared before their parents and linked through selections(), and only __root is public.
 * The variables graphID, variant, subgraph, revision and schemaDocument supply every argument on
 * the path.
 */
package com.apollographql.apollo.tooling.platformapi.public_.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tooling.platformapi.public_.type.GraphMutation
import com.apollographql.apollo.tooling.platformapi.public_.type.GraphQLString
import com.apollographql.apollo.tooling.platformapi.public_.type.Mutation
import com.apollographql.apollo.tooling.platformapi.public_.type.SchemaCompositionError
import com.apollographql.apollo.tooling.platformapi.public_.type.SubgraphPublicationResult

object PublishSubgraphSchemaMutationSelections {
  /**
   * code is nullable while message is String!, so an error entry may come back with a message but
   * no code.
   */
  private val __errors: List<CompiledSelection> = listOf(
    // Add 'code: String' field to SchemaCompositionError
    CompiledField.Builder(
        name = "code",
        type = GraphQLString.type
    ).build(),
    // Add 'message: String!' field to SchemaCompositionError
    CompiledField.Builder(
        name = "message",
        type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * errors is a non-null list with nullable entries, so in a non-null result the list itself is
   * present but may be empty or contain null elements.
   */
  private val __publishSubgraph: List<CompiledSelection> = listOf(
    // Add 'errors: [SchemaCompositionError]!' field to SubgraphPublicationResult
    CompiledField.Builder(
        name = "errors",
        type = SchemaCompositionError.type.list().notNull()
    ).selections(__errors).build()
  )

  /**
   * Both publishSubgraph and its result type are nullable. activePartialSchema is passed as an
   * input-object literal whose sdl key is filled from the schemaDocument variable, while each of
   * the other three arguments maps to one variable. The arguments are listed in alphabetical order
   * of argument name.
   */
  private val __graph: List<CompiledSelection> = listOf(
    // Add 'publishSubgraph(name, revision, graphVariant, activePartialSchema): SubgraphPublicationResult' field to GraphMutation
    CompiledField.Builder(
        name = "publishSubgraph",
        type = SubgraphPublicationResult.type
    ).arguments(
        listOf(
            // Add 'activePartialSchema' argument to publishSubgraph
            CompiledArgument.Builder(GraphMutation.__publishSubgraph_activePartialSchema)
                .value(mapOf("sdl" to CompiledVariable("schemaDocument")))
                .build(),
            // Add 'graphVariant' argument to publishSubgraph
            CompiledArgument.Builder(GraphMutation.__publishSubgraph_graphVariant)
                .value(CompiledVariable("variant"))
                .build(),
            // Add 'name' argument to publishSubgraph
            CompiledArgument.Builder(GraphMutation.__publishSubgraph_name)
                .value(CompiledVariable("subgraph"))
                .build(),
            // Add 'revision' argument to publishSubgraph
            CompiledArgument.Builder(GraphMutation.__publishSubgraph_revision)
                .value(CompiledVariable("revision"))
                .build()
        )
    ).selections(__publishSubgraph).build()
  )

  /**
   * Variable names are looked up exactly as written, so the graph id here comes from a variable
   * spelled graphID.
   */
  val __root: List<CompiledSelection> = listOf(
    // Add 'graph(id): GraphMutation' field to Mutation
    CompiledField.Builder(
        name = "graph",
        type = GraphMutation.type
    ).arguments(
        listOf(
            CompiledArgument.Builder(Mutation.__graph_id)
                .value(CompiledVariable("graphID"))
                .build()
        )
    ).selections(__graph).build()
  )
}
