package com.apollographql.apollo.tooling.platformapi.public_.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Root mutation type; __graph_id defines the "id" argument of graph.
 */
class Mutation {
  companion object {
    val __graph_id = CompiledArgumentDefinition.Builder(name = "id").build()

    val type: ObjectType = ObjectType.Builder(name = "Mutation").build()
  }
}
