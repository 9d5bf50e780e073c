/*
 * Lazily registers a task that turns the plugin's option providers into four option files under
 * the build directory. Before registering, it makes sure an "apolloTasks" configuration exists,
 * adding the tasks artifact only when it creates that configuration itself. It also makes sure a
 * shared "gratatouille" build service is registered. The task's classpath draws from that
 * configuration plus any extra classpath. The configure block links each provider to the matching
 * task property and places each output under a folder named after the task.
 */
@file:JvmName("ApolloGenerateOptionsTaskKt")

package com.apollographql.apollo.gradle.task

import org.gradle.api.Project

/**
 * Registers the [ApolloGenerateOptionsTask] into this [Project] and wires its [gratatouille.wiring.Inputs] and
 * [gratatouille.wiring.Outputs].
 *
 * Its inputs are as follows:
 *
 * * [generateKotlinModels]
 * * [languageVersion]
 * * [scalarTypeMapping]
 * * [scalarAdapterMapping]
 * * [codegenModels]
 * * [generateDataBuilders]
 * * [addTypename]
 * * [decapitalizeFields]
 * * [flattenModels]
 * * [failOnWarnings]
 * * [generateOptionalOperationVariables]
 * * [alwaysGenerateTypesMatching]
 * * [packageName]
 * * [rootPackageName]
 * * [useSemanticNaming]
 * * [generateFragmentImplementations]
 * * [generateMethods]
 * * [generateQueryDocument]
 * * [generateSchema]
 * * [generatedSchemaName]
 * * [operationManifestFormat]
 * * [severities]
 * * [allowFragmentArguments]
 * * [allowEmptySelectionSets]
 * * [allowDirectivesOnDirectives]
 * * [generatePrimitiveTypes]
 * * [nullableFieldStyle]
 * * [generateModelBuilders]
 * * [classesForEnumsMatching]
 * * [sealedClassesForEnumsMatching]
 * * [generateApolloEnums]
 * * [generateAsInternal]
 * * [generateInputBuilders]
 * * [addJvmOverloads]
 * * [jsExport]
 * * [requiresOptInAnnotation]
 * * [upstreamOtherOptions]
 * * [javaPluginApplied]
 * * [kgpVersion]
 * * [kmp]
 * * [generateAllTypes]
 * * [extraClasspath] optional additional dependencies to the classpath
 *
 * Outputs are as follows:
 *
 * * [com.apollographql.apollo.gradle.task.ApolloGenerateOptionsTask.codegenSchemaOptionsFile]
 * * [com.apollographql.apollo.gradle.task.ApolloGenerateOptionsTask.irOptionsFile]
 * * [com.apollographql.apollo.gradle.task.ApolloGenerateOptionsTask.codegenOptions]
 * * [com.apollographql.apollo.gradle.task.ApolloGenerateOptionsTask.otherOptions]
 *
 * @return a [TaskProvider] for [ApolloGenerateOptionsTask].
 */
public fun Project.registerApolloGenerateOptionsTask(
  taskName: String = "apolloGenerateOptions",
  taskDescription: String? = null,
  taskGroup: String? = null,
  extraClasspath: org.gradle.api.file.FileCollection? = null,
  generateKotlinModels: org.gradle.api.provider.Provider<kotlin.Boolean>,
  languageVersion: org.gradle.api.provider.Provider<kotlin.String>,
  scalarTypeMapping: org.gradle.api.provider.Provider<kotlin.collections.Map<kotlin.String, kotlin.String>>,
  scalarAdapterMapping: org.gradle.api.provider.Provider<kotlin.collections.Map<kotlin.String, kotlin.String>>,
  codegenModels: org.gradle.api.provider.Provider<kotlin.String>,
  generateDataBuilders: org.gradle.api.provider.Provider<kotlin.Boolean>,
  addTypename: org.gradle.api.provider.Provider<kotlin.String>,
  decapitalizeFields: org.gradle.api.provider.Provider<kotlin.Boolean>,
  flattenModels: org.gradle.api.provider.Provider<kotlin.Boolean>,
  failOnWarnings: org.gradle.api.provider.Provider<kotlin.Boolean>,
  generateOptionalOperationVariables: org.gradle.api.provider.Provider<kotlin.Boolean>,
  alwaysGenerateTypesMatching: org.gradle.api.provider.Provider<kotlin.collections.Set<kotlin.String>>,
  packageName: org.gradle.api.provider.Provider<kotlin.String>,
  rootPackageName: org.gradle.api.provider.Provider<kotlin.String>,
  useSemanticNaming: org.gradle.api.provider.Provider<kotlin.Boolean>,
  generateFragmentImplementations: org.gradle.api.provider.Provider<kotlin.Boolean>,
  generateMethods: org.gradle.api.provider.Provider<kotlin.collections.List<kotlin.String>>,
  generateQueryDocument: org.gradle.api.provider.Provider<kotlin.Boolean>,
  generateSchema: org.gradle.api.provider.Provider<kotlin.Boolean>,
  generatedSchemaName: org.gradle.api.provider.Provider<kotlin.String>,
  operationManifestFormat: org.gradle.api.provider.Provider<kotlin.String>,
  severities: org.gradle.api.provider.Provider<kotlin.collections.Map<kotlin.String, kotlin.String>>,
  allowFragmentArguments: org.gradle.api.provider.Provider<kotlin.Boolean>,
  allowEmptySelectionSets: org.gradle.api.provider.Provider<kotlin.Boolean>,
  allowDirectivesOnDirectives: org.gradle.api.provider.Provider<kotlin.Boolean>,
  generatePrimitiveTypes: org.gradle.api.provider.Provider<kotlin.Boolean>,
  nullableFieldStyle: org.gradle.api.provider.Provider<kotlin.String>,
  generateModelBuilders: org.gradle.api.provider.Provider<kotlin.Boolean>,
  classesForEnumsMatching: org.gradle.api.provider.Provider<kotlin.collections.List<kotlin.String>>,
  sealedClassesForEnumsMatching: org.gradle.api.provider.Provider<kotlin.collections.List<kotlin.String>>,
  generateApolloEnums: org.gradle.api.provider.Provider<kotlin.Boolean>,
  generateAsInternal: org.gradle.api.provider.Provider<kotlin.Boolean>,
  generateInputBuilders: org.gradle.api.provider.Provider<kotlin.Boolean>,
  addJvmOverloads: org.gradle.api.provider.Provider<kotlin.Boolean>,
  jsExport: org.gradle.api.provider.Provider<kotlin.Boolean>,
  requiresOptInAnnotation: org.gradle.api.provider.Provider<kotlin.String>,
  upstreamOtherOptions: org.gradle.api.file.FileCollection,
  javaPluginApplied: org.gradle.api.provider.Provider<kotlin.Boolean>,
  kgpVersion: org.gradle.api.provider.Provider<kotlin.String>,
  kmp: org.gradle.api.provider.Provider<kotlin.Boolean>,
  generateAllTypes: org.gradle.api.provider.Provider<kotlin.Boolean>,
): org.gradle.api.tasks.TaskProvider<com.apollographql.apollo.gradle.task.ApolloGenerateOptionsTask> {
  // findByName returns null rather than throwing when the configuration is missing. Repeated
  // registrations in one project, for example under different task names, therefore reuse a single
  // configuration.
  var taskClasspath = this.configurations.findByName("apolloTasks")
  if (taskClasspath == null) {
    taskClasspath = this.configurations.create("apolloTasks")
    // The dependency is added only on the branch that created the configuration. If "apolloTasks"
    // already existed, whatever dependencies it holds are used unchanged and this artifact is not
    // added a second time.
    taskClasspath.dependencies.add(this.dependencies.create("com.apollographql.apollo:apollo-gradle-plugin-tasks:5.2.0"))
  }
  // registerIfAbsent returns the already-registered service when the name "gratatouille" is taken,
  // so every task wired this way shares one service. The work action later reads that service to
  // build its classloader. The configure action is empty, so the service gets no parameters here.
  this.gradle.sharedServices.registerIfAbsent("gratatouille", gratatouille.wiring.GratatouilleBuildService::class.java) {
  }
  // register is lazy: this block runs only when the task is realized, so the providers are
  // captured now but resolved later. Registering the same taskName twice in one project makes
  // Gradle throw.
  return this.tasks.register(taskName, com.apollographql.apollo.gradle.task.ApolloGenerateOptionsTask::class.java) {
    // A null group or description leaves the task ungrouped or undescribed, which matches Gradle's
    // default.
    it.group = taskGroup
    it.description = taskDescription
    val taskClasspathFileCollection = it.classpath
    // Adding the configuration itself, rather than its files, defers dependency resolution until
    // the classpath is actually read.
    taskClasspathFileCollection.from(taskClasspath)
    // Extra entries are appended after the configuration's files, so classes from the
    // configuration come first in the collection's order.
    if (extraClasspath != null) {
      taskClasspathFileCollection.from(extraClasspath)
    }
    // set with a Provider links the property to the source instead of copying a value. A later
    // change to the source is still seen when the task runs.
    it.generateKotlinModels.set(generateKotlinModels)
    it.languageVersion.set(languageVersion)
    it.scalarTypeMapping.set(scalarTypeMapping)
    it.scalarAdapterMapping.set(scalarAdapterMapping)
    it.codegenModels.set(codegenModels)
    it.generateDataBuilders.set(generateDataBuilders)
    it.addTypename.set(addTypename)
    it.decapitalizeFields.set(decapitalizeFields)
    it.flattenModels.set(flattenModels)
    it.failOnWarnings.set(failOnWarnings)
    it.generateOptionalOperationVariables.set(generateOptionalOperationVariables)
    it.alwaysGenerateTypesMatching.set(alwaysGenerateTypesMatching)
    it.packageName.set(packageName)
    it.rootPackageName.set(rootPackageName)
    it.useSemanticNaming.set(useSemanticNaming)
    it.generateFragmentImplementations.set(generateFragmentImplementations)
    it.generateMethods.set(generateMethods)
    it.generateQueryDocument.set(generateQueryDocument)
    it.generateSchema.set(generateSchema)
    it.generatedSchemaName.set(generatedSchemaName)
    it.operationManifestFormat.set(operationManifestFormat)
    it.severities.set(severities)
    it.allowFragmentArguments.set(allowFragmentArguments)
    it.allowEmptySelectionSets.set(allowEmptySelectionSets)
    it.allowDirectivesOnDirectives.set(allowDirectivesOnDirectives)
    it.generatePrimitiveTypes.set(generatePrimitiveTypes)
    it.nullableFieldStyle.set(nullableFieldStyle)
    it.generateModelBuilders.set(generateModelBuilders)
    it.classesForEnumsMatching.set(classesForEnumsMatching)
    it.sealedClassesForEnumsMatching.set(sealedClassesForEnumsMatching)
    it.generateApolloEnums.set(generateApolloEnums)
    it.generateAsInternal.set(generateAsInternal)
    it.generateInputBuilders.set(generateInputBuilders)
    it.addJvmOverloads.set(addJvmOverloads)
    it.jsExport.set(jsExport)
    it.requiresOptInAnnotation.set(requiresOptInAnnotation)
    // upstreamOtherOptions is a file collection, so it is added with from instead of set. Files
    // are appended to the property rather than replacing its contents.
    it.upstreamOtherOptions.from(upstreamOtherOptions)
    it.javaPluginApplied.set(javaPluginApplied)
    it.kgpVersion.set(kgpVersion)
    it.kmp.set(kmp)
    it.generateAllTypes.set(generateAllTypes)
    // Output paths are derived from taskName. For example, "apolloGenerateOptions" gives
    // build/gtask/apolloGenerateOptions/codegenSchemaOptionsFile, so tasks registered under
    // different names never write to the same files.
    it.codegenSchemaOptionsFile.set(this.layout.buildDirectory.file("gtask/" + taskName + "/codegenSchemaOptionsFile"))
    it.irOptionsFile.set(this.layout.buildDirectory.file("gtask/" + taskName + "/irOptionsFile"))
    it.codegenOptions.set(this.layout.buildDirectory.file("gtask/" + taskName + "/codegenOptions"))
    // Each of the four outputs gets its own file name inside the same per-task folder. The task's
    // output files are therefore fixed here and not chosen by the caller.
    it.otherOptions.set(this.layout.buildDirectory.file("gtask/" + taskName + "/otherOptions"))
  }
}
