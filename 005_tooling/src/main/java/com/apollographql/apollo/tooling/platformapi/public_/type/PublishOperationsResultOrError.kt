package com.apollographql.apollo.tooling.platformapi.public_.type

import com.apollographql.apollo.api.UnionType

/**
 * Union of the publish result and its errors; the selections name each member in their fragments.
 */
class PublishOperationsResultOrError {
  companion object {
    val type: UnionType = UnionType(name = "PublishOperationsResultOrError")
  }
}
