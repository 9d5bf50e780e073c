/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean through one shared CustomScalarType held in
 * the companion.
 */
package com.apollographql.apollo.tooling.graphql.type

import com.apollographql.apollo.api.CustomScalarType

@Suppress("unused","OverridingDeprecatedMember","DEPRECATION")
class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType(name = "Boolean", kotlinName =
        "kotlin.Boolean"
    )
  }
}
