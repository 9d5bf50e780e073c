/*
 * Declares the Error interface type, listed as an interface by CannotModifyOperationBodyError.
 */
package com.apollographql.apollo.tooling.platformapi.public_.type

import com.apollographql.apollo.api.InterfaceType

class Error {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "Error").build()
  }
}
