/*
 * Schema descriptor naming the ServiceFieldLatenciesMetrics object type, with no interfaces or
 * arguments declared.
 */
package com.apollographql.apollo.tooling.platformapi.internal.type

import com.apollographql.apollo.api.ObjectType

class ServiceFieldLatenciesMetrics {
  companion object {
    val type: ObjectType = ObjectType.Builder("ServiceFieldLatenciesMetrics").build()
  }
}
