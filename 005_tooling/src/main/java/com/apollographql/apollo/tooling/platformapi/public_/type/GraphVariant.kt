/*
 * Declares the GraphVariant object type, with no interfaces or argument definitions.
 */
package com.apollographql.apollo.tooling.platformapi.public_.type

import com.apollographql.apollo.api.ObjectType

class GraphVariant {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "GraphVariant").build()
  }
}
