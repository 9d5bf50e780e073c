/*
 * Holds the __Type object type, the element type of the schema's types list.
 */
package com.apollographql.apollo.tooling.graphql.type

import com.apollographql.apollo.api.ObjectType

@Suppress("unused")
class __Type {
  companion object {
    val type: ObjectType = ObjectType
        .Builder(name = "__Type")
        .build()
  }
}
