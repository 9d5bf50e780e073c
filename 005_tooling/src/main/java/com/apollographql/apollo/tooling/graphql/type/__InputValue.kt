/*
 * Holds the __InputValue object type, the element type of each field's args list.
 */
package com.apollographql.apollo.tooling.graphql.type

import com.apollographql.apollo.api.ObjectType

@Suppress("unused")
class __InputValue {
  companion object {
    val type: ObjectType = ObjectType
        .Builder(name = "__InputValue")
        .build()
  }
}
