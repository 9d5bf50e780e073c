/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean for compiled field types.
 */
package com.apollographql.apollo.tooling.platformapi.public_.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
