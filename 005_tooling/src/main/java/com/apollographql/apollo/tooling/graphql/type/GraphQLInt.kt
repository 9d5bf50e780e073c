/*
 * Maps the GraphQL Int scalar to kotlin.Int through one shared CustomScalarType in the companion.
 */
package com.apollographql.apollo.tooling.graphql.type

import com.apollographql.apollo.api.CustomScalarType

@Suppress("unused","OverridingDeprecatedMember","DEPRECATION")
class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "Int", kotlinName = "kotlin.Int")
  }
}
