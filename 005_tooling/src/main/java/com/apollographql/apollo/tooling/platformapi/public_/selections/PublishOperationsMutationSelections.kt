/*
 * Describes, as nested CompiledSelection lists, which fields the publish-operations mutation reads
 * from its response, from the root Mutation down to the individual counters. Each private list is
 * the selection set of one field and is passed to its parent field's builder through selections().
 * The tree is therefore assembled bottom-up, and only __root is exposed. Three variables feed
 * arguments along the path: graphId for the graph, listId for the persisted query list and
 * operationManifest for the operations argument of publishOperations. The publishOperations result
 * is read through __typename plus one fragment per concrete type it may turn out to be.
 */
package com.apollographql.apollo.tooling.platformapi.public_.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tooling.platformapi.public_.type.GraphMutation
import com.apollographql.apollo.tooling.platformapi.public_.type.GraphQLBoolean
import com.apollographql.apollo.tooling.platformapi.public_.type.GraphQLInt
import com.apollographql.apollo.tooling.platformapi.public_.type.GraphQLString
import com.apollographql.apollo.tooling.platformapi.public_.type.Mutation
import com.apollographql.apollo.tooling.platformapi.public_.type.PersistedQueriesPublish
import com.apollographql.apollo.tooling.platformapi.public_.type.PersistedQueriesPublishOperationCounts
import com.apollographql.apollo.tooling.platformapi.public_.type.PersistedQueryList
import com.apollographql.apollo.tooling.platformapi.public_.type.PersistedQueryListBuild
import com.apollographql.apollo.tooling.platformapi.public_.type.PersistedQueryListMutation
import com.apollographql.apollo.tooling.platformapi.public_.type.PublishOperationsResultOrError

/**
 * Kotlin initializes the properties of an object in textual order, so each list is declared before
 * the list that nests it and __root comes last; keep that order when adding or moving selection
 * sets.
 */
object PublishOperationsMutationSelections {
  /**
   * Fragment body used when the result's __typename is PermissionError; only the non-null message
   * is read.
   */
  private val __onPermissionError: List<CompiledSelection> = listOf(
    // Add 'message: String!' field to PermissionError
    CompiledField.Builder(
        name = "message",
        type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Fragment body for CannotModifyOperationBodyError, which reads the same single non-null message
   * field as the PermissionError branch.
   */
  private val __onCannotModifyOperationBodyError: List<CompiledSelection> = listOf(
    // Add 'message: String!' field to CannotModifyOperationBodyError
    CompiledField.Builder(
        name = "message",
        type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Five counters, all declared Int!, so each one is expected in every operationCounts object; the
   * list order is the order in which the fields are requested.
   */
  private val __operationCounts: List<CompiledSelection> = listOf(
    // Add 'added: Int!' field to PersistedQueriesPublishOperationCounts
    CompiledField.Builder(
        name = "added",
        type = GraphQLInt.type.notNull()
    ).build(),
    // Add 'identical: Int!' field to PersistedQueriesPublishOperationCounts
    CompiledField.Builder(
        name = "identical",
        type = GraphQLInt.type.notNull()
    ).build(),
    // Add 'updated: Int!' field to PersistedQueriesPublishOperationCounts
    CompiledField.Builder(
        name = "updated",
        type = GraphQLInt.type.notNull()
    ).build(),
    // Add 'unaffected: Int!' field to PersistedQueriesPublishOperationCounts
    CompiledField.Builder(
        name = "unaffected",
        type = GraphQLInt.type.notNull()
    ).build(),
    // Add 'removed: Int!' field to PersistedQueriesPublishOperationCounts
    CompiledField.Builder(
        name = "removed",
        type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The publish object carries no scalar of its own in this selection, only the non-null
   * operationCounts object with the counters above.
   */
  private val __publish: List<CompiledSelection> = listOf(
    // Add 'operationCounts: PersistedQueriesPublishOperationCounts!' field to PersistedQueriesPublish
    CompiledField.Builder(
        name = "operationCounts",
        type = PersistedQueriesPublishOperationCounts.type.notNull()
    ).selections(__operationCounts).build()
  )

  /**
   * Only the list's non-null name is read from PersistedQueryList.
   */
  private val __list: List<CompiledSelection> = listOf(
    // Add 'name: String!' field to PersistedQueryList
    CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Selection of PersistedQueryListBuild: the Int revision plus the nested __publish and __list
   * sets declared above, both required non-null.
   */
  private val __build: List<CompiledSelection> = listOf(
    // Add 'revision: Int!' field to PersistedQueryListBuild
    CompiledField.Builder(
        name = "revision",
        type = GraphQLInt.type.notNull()
    ).build(),
    // Add 'publish: PersistedQueriesPublish!' field to PersistedQueryListBuild
    CompiledField.Builder(
        name = "publish",
        type = PersistedQueriesPublish.type.notNull()
    ).selections(__publish).build(),
    // Add 'list: PersistedQueryList!' field to PersistedQueryListBuild
    CompiledField.Builder(
        name = "list",
        type = PersistedQueryList.type.notNull()
    ).selections(__list).build()
  )

  /**
   * Fragment body for the success type: the build details and a Boolean unchanged flag, both
   * non-null.
   */
  private val __onPublishOperationsResult: List<CompiledSelection> = listOf(
    // Add 'build: PersistedQueryListBuild!' field to PublishOperationsResult
    CompiledField.Builder(
        name = "build",
        type = PersistedQueryListBuild.type.notNull()
    ).selections(__build).build(),
    // Add 'unchanged: Boolean!' field to PublishOperationsResult
    CompiledField.Builder(
        name = "unchanged",
        type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * __typename is requested first so that the response names its concrete type. Each of the three
   * fragments has exactly one possible type, so for a given result only the fragment whose type
   * matches contributes fields and the others are skipped.
   */
  private val __publishOperations: List<CompiledSelection> = listOf(
    // Add '__typename: String!' field to PublishOperationsResultOrError
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    // Add fragment on PermissionError to PublishOperationsResultOrError
    CompiledFragment.Builder(typeCondition = "PermissionError", possibleTypes = listOf("PermissionError")).selections(__onPermissionError).build(),
    // Add fragment on CannotModifyOperationBodyError to PublishOperationsResultOrError
    CompiledFragment.Builder(typeCondition = "CannotModifyOperationBodyError", possibleTypes = listOf("CannotModifyOperationBodyError")).selections(__onCannotModifyOperationBodyError).build(),
    // Add fragment on PublishOperationsResult to PublishOperationsResultOrError
    CompiledFragment.Builder(typeCondition = "PublishOperationsResult", possibleTypes = listOf("PublishOperationsResult")).selections(__onPublishOperationsResult).build()
  )

  /**
   * publishOperations takes its operations argument from the operationManifest variable, bound
   * through the argument definition held on PersistedQueryListMutation; the result type is
   * non-null.
   */
  private val __persistedQueryList: List<CompiledSelection> = listOf(
    // Add 'publishOperations: PublishOperationsResultOrError!' field to PersistedQueryListMutation
    CompiledField.Builder(
        name = "publishOperations",
        type = PublishOperationsResultOrError.type.notNull()
    ).arguments(
        listOf(
            CompiledArgument.Builder(PersistedQueryListMutation.__publishOperations_operations)
                .value(CompiledVariable("operationManifest"))
                .build()
        )
    ).selections(__publishOperations).build()
  )

  /**
   * persistedQueryList is addressed by its id argument, supplied from the listId variable; like
   * every field below graph, its type is non-null.
   */
  private val __graph: List<CompiledSelection> = listOf(
    // Add 'persistedQueryList(id): PersistedQueryListMutation!' field to GraphMutation
    CompiledField.Builder(
        name = "persistedQueryList",
        type = PersistedQueryListMutation.type.notNull()
    ).arguments(
        listOf(
            CompiledArgument.Builder(GraphMutation.__persistedQueryList_id)
                .value(CompiledVariable("listId"))
                .build()
        )
    ).selections(__persistedQueryList).build()
  )

  /**
   * Public entry point of the tree. graph is the only nullable field on this whole path, so a
   * response may carry null here and then holds none of the nested data. Its id comes from the
   * graphId variable.
   */
  val __root: List<CompiledSelection> = listOf(
    // Add 'graph(id): GraphMutation' field to Mutation
    CompiledField.Builder(
        name = "graph",
        type = GraphMutation.type
    ).arguments(
        listOf(
            CompiledArgument.Builder(Mutation.__graph_id)
                .value(CompiledVariable("graphId"))
                .build()
        )
    ).selections(__graph).build()
  )
}
