/*
 * Declares what Gradle hands from the task to its work action: the shared build service, a set of
 * classpath files, every option as a nullable value, three required flags and the four output
 * files. The option properties mirror run's parameters one for one. The work action passes them to
 * run in that order, so a new option has to be added here, in run and in the task together.
 */
package com.apollographql.apollo.gradle.task

import gratatouille.wiring.GratatouilleBuildService
import java.io.File
import org.gradle.api.provider.Property
import org.gradle.workers.WorkParameters

/**
 * What [ApolloGenerateOptionsTask] hands to [ApolloGenerateOptionsWorkAction]: each option value as the task isolated
 * it, null when unset.
 */
internal interface ApolloGenerateOptionsWorkParameters : WorkParameters {
  /**
   * A Property so that Gradle can supply the shared build service to the work action instead of it
   * being serialized with the other values.
   */
  val gratatouilleBuildService: Property<GratatouilleBuildService>
  var classpath: Set<File>
  var generateKotlinModels: Boolean?
  var languageVersion: String?
  var scalarTypeMapping: Map<String, String>?
  var scalarAdapterMapping: Map<String, String>?
  var codegenModels: String?
  var generateDataBuilders: Boolean?
  var addTypename: String?
  var decapitalizeFields: Boolean?
  var flattenModels: Boolean?
  var failOnWarnings: Boolean?
  var generateOptionalOperationVariables: Boolean?
  var alwaysGenerateTypesMatching: Set<String>?
  var packageName: String?
  var rootPackageName: String?
  var useSemanticNaming: Boolean?
  var generateFragmentImplementations: Boolean?
  var generateMethods: List<String>?
  var generateQueryDocument: Boolean?
  var generateSchema: Boolean?
  var generatedSchemaName: String?
  var operationManifestFormat: String?
  var severities: Map<String, String>?
  var allowFragmentArguments: Boolean?
  var allowEmptySelectionSets: Boolean?
  var allowDirectivesOnDirectives: Boolean?
  var generatePrimitiveTypes: Boolean?
  var nullableFieldStyle: String?
  var generateModelBuilders: Boolean?
  var classesForEnumsMatching: List<String>?
  var sealedClassesForEnumsMatching: List<String>?
  var generateApolloEnums: Boolean?
  var generateAsInternal: Boolean?
  var generateInputBuilders: Boolean?
  var addJvmOverloads: Boolean?
  var jsExport: Boolean?
  var requiresOptInAnnotation: String?
  /** Each file of the upstream collection followed by its relative path, as `isolateFileCollection` lists them. */
  var upstreamOtherOptions: List<Any>
  /**
   * Unlike the options above, javaPluginApplied, kmp and generateAllTypes are non-null, so run
   * writes each of them into its file on every run.
   */
  var javaPluginApplied: Boolean
  var kgpVersion: String?
  var kmp: Boolean
  var generateAllTypes: Boolean
  /**
   * These four files arrive in the same order as run's last four parameters, and each one receives
   * one JSON object.
   */
  var codegenSchemaOptionsFile: File
  var irOptionsFile: File
  var codegenOptions: File
  var otherOptions: File
}
