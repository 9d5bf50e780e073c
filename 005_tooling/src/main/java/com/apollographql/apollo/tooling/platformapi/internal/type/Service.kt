/*
 * Schema descriptor for the Service object type, which implements Identity, plus the from argument
 * of its statsWindow field.
 */
package com.apollographql.apollo.tooling.platformapi.internal.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Service {
  companion object {
    val __statsWindow_from: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("from").build()

    val type: ObjectType = ObjectType.Builder("Service").interfaces(listOf(Identity.type)).build()
  }
}
