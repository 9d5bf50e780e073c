/*
 * Holds the compiled schema description of the DurationHistogram object type and a compiled
 * definition of an argument named percentile.
 */
package com.apollographql.apollo.tooling.platformapi.internal.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class DurationHistogram {
  companion object {
    val __durationMs_percentile = CompiledArgumentDefinition.Builder(name = "percentile").build()

    val type: ObjectType = ObjectType.Builder(name = "DurationHistogram").build()
  }
}
