/*
 * Holds the __Schema object type that PreIntrospectionQuerySelections selects, non-null, at its
 * root.
 */
package com.apollographql.apollo.tooling.graphql.type

import com.apollographql.apollo.api.ObjectType

@Suppress("unused")
class __Schema {
  companion object {
    val type: ObjectType = ObjectType
        .Builder(name = "__Schema")
        .build()
  }
}
