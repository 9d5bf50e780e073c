/*
 * Maps the GraphQL Timestamp scalar to the class name java.time.Instant.
 */
package com.apollographql.apollo.tooling.platformapi.internal.type

import com.apollographql.apollo.api.CustomScalarType

class Timestamp {
  companion object {
    val type: CustomScalarType = CustomScalarType("Timestamp", "java.time.Instant")
  }
}
