/*
 * Maps the GraphQL Void scalar to kotlin.Unit, given as a class name.
 */
package com.apollographql.apollo.tooling.platformapi.internal.type

import com.apollographql.apollo.api.CustomScalarType

class Void {
  companion object {
    val type: CustomScalarType = CustomScalarType("Void", "kotlin.Unit")
  }
}
