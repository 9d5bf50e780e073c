package com.apollographql.apollo.tooling.platformapi.internal.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Root query type; __service_id defines the "id" argument of service.
 */
class Query {
  companion object {
    val __service_id = CompiledArgumentDefinition.Builder(name = "id").build()

    val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
