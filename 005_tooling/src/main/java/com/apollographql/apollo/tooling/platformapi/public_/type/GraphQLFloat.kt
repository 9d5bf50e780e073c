/*
 * Maps the GraphQL Float scalar to kotlin.Double, not to kotlin.Float.
 */
package com.apollographql.apollo.tooling.platformapi.public_.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
