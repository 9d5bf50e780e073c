/*
 * Holds the GraphMutation object type and the argument definitions for its fields, each built with
 * the GraphQL argument name it stands for.
 */
package com.apollographql.apollo.tooling.platformapi.public_.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class GraphMutation {
  companion object {
    /**
     * Selection builders bind variables to these definitions. For example,
     * PublishOperationsMutationSelections passes listId through __persistedQueryList_id, and
     * PublishSubgraphSchemaMutationSelections uses the four __publishSubgraph_ definitions.
     */
    val __persistedQueryList_id = CompiledArgumentDefinition.Builder(name = "id").build()

    val __uploadSchema_schemaDocument = CompiledArgumentDefinition.Builder(name = "schemaDocument").build()

    val __uploadSchema_tag = CompiledArgumentDefinition.Builder(name = "tag").build()

    val __publishSubgraph_graphVariant = CompiledArgumentDefinition.Builder(name = "graphVariant").build()

    val __publishSubgraph_name = CompiledArgumentDefinition.Builder(name = "name").build()

    val __publishSubgraph_revision = CompiledArgumentDefinition.Builder(name = "revision").build()

    val __publishSubgraph_activePartialSchema = CompiledArgumentDefinition.Builder(name = "activePartialSchema").build()

    val type: ObjectType = ObjectType.Builder(name = "GraphMutation").build()
  }
}
