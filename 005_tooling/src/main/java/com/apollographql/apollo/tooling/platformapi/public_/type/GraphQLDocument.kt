/*
 * Maps the GraphQLDocument custom scalar to kotlin.String, so its values are handled as plain
 * strings.
 */
package com.apollographql.apollo.tooling.platformapi.public_.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLDocument {
  companion object {
    val type: CustomScalarType = CustomScalarType("GraphQLDocument", "kotlin.String")
  }
}
