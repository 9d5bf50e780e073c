package com.apollographql.apollo.tooling.platformapi.public_.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Root query type; __graph_id defines the "id" argument of graph.
 */
class Query {
  companion object {
    val __graph_id = CompiledArgumentDefinition.Builder(name = "id").build()

    val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
