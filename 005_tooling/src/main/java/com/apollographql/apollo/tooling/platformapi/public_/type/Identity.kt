/*
 * Declares the Identity interface type, which Graph lists among its interfaces.
 */
package com.apollographql.apollo.tooling.platformapi.public_.type

import com.apollographql.apollo.api.InterfaceType

class Identity {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "Identity").build()
  }
}
