/*
 * Declares the CannotModifyOperationBodyError object type for compiled selections, recorded as
 * implementing the Error interface.
 */
package com.apollographql.apollo.tooling.platformapi.public_.type

import com.apollographql.apollo.api.ObjectType

class CannotModifyOperationBodyError {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CannotModifyOperationBodyError").interfaces(listOf(Error.type)).build()
  }
}
