/*
 * Holds the object type named Query, built with no further builder settings.
 */
package com.apollographql.apollo.tooling.graphql.type

import com.apollographql.apollo.api.ObjectType

@Suppress("unused")
class Query {
  companion object {
    val type: ObjectType = ObjectType
        .Builder(name = "Query")
        .build()
  }
}
