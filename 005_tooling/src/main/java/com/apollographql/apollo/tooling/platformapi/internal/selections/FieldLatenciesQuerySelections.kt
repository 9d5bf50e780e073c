/*
 * Describes, as a tree of compiled selections, what the field-latency query asks the server for.
 * Starting at __root, service(id) leads to statsWindow(from), then to the list of field-latency
 * records, and each record yields its groupBy pair and a percentile of its fieldHistogram. Each
 * level is a private list that nests the levels declared above it. Only __root is public, so
 * callers reach the whole tree through it.
 */
package com.apollographql.apollo.tooling.platformapi.internal.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.tooling.platformapi.internal.type.DurationHistogram
import com.apollographql.apollo.tooling.platformapi.internal.type.GraphQLFloat
import com.apollographql.apollo.tooling.platformapi.internal.type.GraphQLString
import com.apollographql.apollo.tooling.platformapi.internal.type.Query
import com.apollographql.apollo.tooling.platformapi.internal.type.Service
import com.apollographql.apollo.tooling.platformapi.internal.type.ServiceFieldLatenciesDimensions
import com.apollographql.apollo.tooling.platformapi.internal.type.ServiceFieldLatenciesMetrics
import com.apollographql.apollo.tooling.platformapi.internal.type.ServiceFieldLatenciesRecord
import com.apollographql.apollo.tooling.platformapi.internal.type.ServiceStatsWindow

public object FieldLatenciesQuerySelections {
  /**
   * Innermost grouping level: each latency record is keyed by parentType and fieldName, both
   * nullable strings with no further selections.
   */
  private val __groupBy: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "parentType", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "fieldName", type = GraphQLString.type).build())

  /**
   * durationMs reads its percentile argument from the operation variable named percentile, so one
   * selection serves any percentile the caller supplies. The result is a nullable float.
   */
  private val __fieldHistogram: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "durationMs", type = GraphQLFloat.type)
      .arguments(listOf(CompiledArgument.Builder(DurationHistogram.__durationMs_percentile
      ).value(CompiledVariable("percentile")).build())).build())

  /**
   * fieldHistogram is typed non-null, so a metrics object always carries one.
   */
  private val __metrics: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "fieldHistogram", type =
      CompiledGraphQL._notNull(DurationHistogram.type)).selections(__fieldHistogram).build())

  /**
   * Every record must return both its groupBy and its metrics objects, as both are typed non-null.
   */
  private val __fieldLatencies: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "groupBy", type =
      CompiledGraphQL._notNull(ServiceFieldLatenciesDimensions.type)).selections(__groupBy).build(),
      CompiledField.Builder(name = "metrics", type =
      CompiledGraphQL._notNull(ServiceFieldLatenciesMetrics.type)).selections(__metrics).build())

  /**
   * fieldLatencies is a non-null list of non-null records. Neither the list nor an entry may be
   * null, though the list can still be empty.
   */
  private val __statsWindow: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "fieldLatencies", type =
      CompiledGraphQL._notNull(CompiledGraphQL._list(CompiledGraphQL._notNull(ServiceFieldLatenciesRecord.type)))).selections(__fieldLatencies).build())

  private val __service: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "statsWindow", type = ServiceStatsWindow.type)
      .arguments(listOf(CompiledArgument.Builder(Service.__statsWindow_from).value(CompiledVariable("fromTimestamp")).build())).selections(__statsWindow).build())

  /**
   * Kotlin runs an object's initializers top to bottom, so every list must be declared after the
   * lists it nests. If __root moved above __service, it would read null during initialization.
   * Both service and statsWindow are nullable here.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "service", type = Service.type)
      .arguments(listOf(CompiledArgument.Builder(Query.__service_id).value(CompiledVariable("serviceId")).build())).selections(__service).build())
}
