/*
 * Exposes the PersistedQueriesPublish GraphQL object type as a descriptor built only from its
 * name.
 */
package com.apollographql.apollo.tooling.platformapi.public_.type

import com.apollographql.apollo.api.ObjectType

class PersistedQueriesPublish {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PersistedQueriesPublish").build()
  }
}
