/*
 * Exposes the OperationValidationError GraphQL object type as a descriptor built only from its
 * name.
 */
package com.apollographql.apollo.tooling.platformapi.internal.type

import com.apollographql.apollo.api.ObjectType

class OperationValidationError {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OperationValidationError").build()
  }
}
