/*
 * Exposes the SchemaPublication GraphQL object type as a descriptor built only from its name.
 */
package com.apollographql.apollo.tooling.platformapi.public_.type

import com.apollographql.apollo.api.ObjectType

class SchemaPublication {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SchemaPublication").build()
  }
}
