/*
 * Maps the GraphQL Float scalar to kotlin.Double, so Float values surface as Kotlin doubles.
 */
package com.apollographql.apollo.tooling.graphql.type

import com.apollographql.apollo.api.CustomScalarType

@Suppress("unused","OverridingDeprecatedMember","DEPRECATION")
class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "Float", kotlinName = "kotlin.Double")
  }
}
