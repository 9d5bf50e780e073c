package com.apollographql.apollo.tooling.platformapi.internal.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Interface type with no fields declared; Service implements it.
 */
class Identity {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "Identity").build()
  }
}
