/*
 * Maps the GraphQL String scalar to kotlin.String; every name and __typename selection uses it.
 */
package com.apollographql.apollo.tooling.graphql.type

import com.apollographql.apollo.api.CustomScalarType

@Suppress("unused","OverridingDeprecatedMember","DEPRECATION")
class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "String", kotlinName = "kotlin.String")
  }
}
