/*
 * Declares the Graph object type, implementing Identity, plus an argument definition named name
 * stored as __variant_name.
 */
package com.apollographql.apollo.tooling.platformapi.public_.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Graph {
  companion object {
    val __variant_name = CompiledArgumentDefinition.Builder(name = "name").build()

    val type: ObjectType = ObjectType.Builder(name = "Graph").interfaces(listOf(Identity.type)).build()
  }
}
