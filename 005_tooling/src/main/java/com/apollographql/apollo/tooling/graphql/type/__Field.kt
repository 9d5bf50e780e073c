/*
 * Holds the __Field object type used for entries of the fields list in TypeFieldsSelections.
 */
package com.apollographql.apollo.tooling.graphql.type

import com.apollographql.apollo.api.ObjectType

@Suppress("unused")
class __Field {
  companion object {
    val type: ObjectType = ObjectType
        .Builder(name = "__Field")
        .build()
  }
}
