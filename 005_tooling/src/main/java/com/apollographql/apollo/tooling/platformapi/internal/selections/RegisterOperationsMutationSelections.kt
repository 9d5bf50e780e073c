/*
 * Lays out, as compiled selections, the shape of the operation-registration mutation. __root
 * selects service(id), and under it registerOperationsWithResponse takes four arguments from
 * variables. The response reports which operations were rejected, which were new, and whether
 * registration succeeded. Inner levels are private and declared before the levels that nest them,
 * because the object's initializers run in that order.
 */
package com.apollographql.apollo.tooling.platformapi.internal.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.tooling.platformapi.internal.type.GraphQLBoolean
import com.apollographql.apollo.tooling.platformapi.internal.type.GraphQLID
import com.apollographql.apollo.tooling.platformapi.internal.type.GraphQLString
import com.apollographql.apollo.tooling.platformapi.internal.type.InvalidOperation
import com.apollographql.apollo.tooling.platformapi.internal.type.Mutation
import com.apollographql.apollo.tooling.platformapi.internal.type.OperationValidationError
import com.apollographql.apollo.tooling.platformapi.internal.type.RegisterOperationsMutationResponse
import com.apollographql.apollo.tooling.platformapi.internal.type.RegisteredOperation
import com.apollographql.apollo.tooling.platformapi.internal.type.ServiceMutation

public object RegisterOperationsMutationSelections {
  /**
   * A validation error contributes only its message, which is typed non-null.
   */
  private val __errors: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "message", type =
      CompiledGraphQL._notNull(GraphQLString.type)).build())

  /**
   * For a rejected operation, errors is a nullable list whose entries are non-null, and signature
   * is a non-null ID.
   */
  private val __invalidOperations: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "errors", type =
      CompiledGraphQL._list(CompiledGraphQL._notNull(OperationValidationError.type))).selections(__errors).build(),
      CompiledField.Builder(name = "signature", type =
      CompiledGraphQL._notNull(GraphQLID.type)).build())

  /**
   * Newly registered operations return only their non-null signature, the same field and type that
   * invalid operations use.
   */
  private val __newOperations: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "signature", type =
      CompiledGraphQL._notNull(GraphQLID.type)).build())

  /**
   * Both operation lists are nullable, so a response may leave either one out. registrationSuccess
   * is the only field here guaranteed non-null.
   */
  private val __registerOperationsWithResponse: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "invalidOperations", type =
      CompiledGraphQL._list(CompiledGraphQL._notNull(InvalidOperation.type))).selections(__invalidOperations).build(),
      CompiledField.Builder(name = "newOperations", type =
      CompiledGraphQL._list(CompiledGraphQL._notNull(RegisteredOperation.type))).selections(__newOperations).build(),
      CompiledField.Builder(name = "registrationSuccess", type =
      CompiledGraphQL._notNull(GraphQLBoolean.type)).build())

  /**
   * Each argument is bound to a variable of the same name, so the operation's variables must
   * supply clientIdentity, graphVariant, manifestVersion and operations. The response object
   * itself is nullable.
   */
  private val __service: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "registerOperationsWithResponse", type =
      RegisterOperationsMutationResponse.type)
      .arguments(listOf(CompiledArgument.Builder(ServiceMutation.__registerOperationsWithResponse_clientIdentity).value(CompiledVariable("clientIdentity")).build(),
      CompiledArgument.Builder(ServiceMutation.__registerOperationsWithResponse_graphVariant).value(CompiledVariable("graphVariant")).build(),
      CompiledArgument.Builder(ServiceMutation.__registerOperationsWithResponse_manifestVersion).value(CompiledVariable("manifestVersion")).build(),
      CompiledArgument.Builder(ServiceMutation.__registerOperationsWithResponse_operations).value(CompiledVariable("operations")).build())).selections(__registerOperationsWithResponse).build())

  /**
   * The service id comes from the variable named id, whereas the latency query names it serviceId.
   * ServiceMutation is nullable at this level.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "service", type = ServiceMutation.type)
      .arguments(listOf(CompiledArgument.Builder(Mutation.__service_id).value(CompiledVariable("id")).build())).selections(__service).build())
}
