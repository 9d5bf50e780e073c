/*
 * Maps the GraphQL ID scalar to kotlin.String, so identifiers are handled as text.
 */
package com.apollographql.apollo.tooling.graphql.type

import com.apollographql.apollo.api.CustomScalarType

@Suppress("unused","OverridingDeprecatedMember","DEPRECATION")
class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "ID", kotlinName = "kotlin.String")
  }
}
