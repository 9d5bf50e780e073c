/*
 * Collects the Apollo code generation options configured in the build and passes them to
 * ApolloGenerateOptionsWorkAction, which receives the paths of four option files declared as
 * outputs. Each Gradle-managed property is a tracked task input. taskAction reads every property,
 * turns it into a plain value with isolate, and submits the action on a no-isolation work queue.
 * The worker sees the task's state only through those parameters and the forwarded gratatouille
 * build service reference.
 */
package com.apollographql.apollo.gradle.task

import gratatouille.wiring.GratatouilleBuildService
import gratatouille.wiring.isolate
import gratatouille.wiring.isolateFileCollection
import javax.inject.Inject
import org.gradle.api.DefaultTask
import org.gradle.api.file.ConfigurableFileCollection
import org.gradle.api.file.RegularFileProperty
import org.gradle.api.provider.ListProperty
import org.gradle.api.provider.MapProperty
import org.gradle.api.provider.Property
import org.gradle.api.provider.SetProperty
import org.gradle.api.services.ServiceReference
import org.gradle.api.tasks.CacheableTask
import org.gradle.api.tasks.Classpath
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.InputFiles
import org.gradle.api.tasks.Optional
import org.gradle.api.tasks.OutputFile
import org.gradle.api.tasks.PathSensitive
import org.gradle.api.tasks.PathSensitivity
import org.gradle.api.tasks.TaskAction
import org.gradle.workers.WorkerExecutor

/**
 * Gradle may restore the outputs from the build cache when all declared inputs match. Any value
 * that changes the written files must therefore be declared here as an annotated input.
 */
@CacheableTask
abstract class ApolloGenerateOptionsTask : DefaultTask() {

  @get:Classpath
  abstract val classpath: ConfigurableFileCollection

  @get:Optional @get:Input abstract val generateKotlinModels: Property<Boolean>
  @get:Optional @get:Input abstract val languageVersion: Property<String>
  @get:Optional @get:Input abstract val scalarTypeMapping: MapProperty<String, String>
  @get:Optional @get:Input abstract val scalarAdapterMapping: MapProperty<String, String>
  @get:Optional @get:Input abstract val codegenModels: Property<String>
  @get:Optional @get:Input abstract val generateDataBuilders: Property<Boolean>
  @get:Optional @get:Input abstract val addTypename: Property<String>
  @get:Optional @get:Input abstract val decapitalizeFields: Property<Boolean>
  @get:Optional @get:Input abstract val flattenModels: Property<Boolean>
  @get:Optional @get:Input abstract val failOnWarnings: Property<Boolean>
  @get:Optional @get:Input abstract val generateOptionalOperationVariables: Property<Boolean>
  @get:Optional @get:Input abstract val alwaysGenerateTypesMatching: SetProperty<String>

  @get:Optional @get:Input abstract val packageName: Property<String>
  @get:Optional @get:Input abstract val rootPackageName: Property<String>
  @get:Optional @get:Input abstract val useSemanticNaming: Property<Boolean>
  @get:Optional @get:Input abstract val generateFragmentImplementations: Property<Boolean>
  @get:Optional @get:Input abstract val generateMethods: ListProperty<String>
  @get:Optional @get:Input abstract val generateQueryDocument: Property<Boolean>
  @get:Optional @get:Input abstract val generateSchema: Property<Boolean>
  @get:Optional @get:Input abstract val generatedSchemaName: Property<String>
  @get:Optional @get:Input abstract val operationManifestFormat: Property<String>
  @get:Optional @get:Input abstract val severities: MapProperty<String, String>

  @get:Optional @get:Input abstract val allowFragmentArguments: Property<Boolean>
  @get:Optional @get:Input abstract val allowEmptySelectionSets: Property<Boolean>
  @get:Optional @get:Input abstract val allowDirectivesOnDirectives: Property<Boolean>

  @get:Optional @get:Input abstract val generatePrimitiveTypes: Property<Boolean>
  @get:Optional @get:Input abstract val nullableFieldStyle: Property<String>
  @get:Optional @get:Input abstract val generateModelBuilders: Property<Boolean>
  @get:Optional @get:Input abstract val classesForEnumsMatching: ListProperty<String>
  @get:Optional @get:Input abstract val sealedClassesForEnumsMatching: ListProperty<String>
  @get:Optional @get:Input abstract val generateApolloEnums: Property<Boolean>
  @get:Optional @get:Input abstract val generateAsInternal: Property<Boolean>
  @get:Optional @get:Input abstract val generateInputBuilders: Property<Boolean>
  @get:Optional @get:Input abstract val addJvmOverloads: Property<Boolean>
  @get:Optional @get:Input abstract val jsExport: Property<Boolean>
  @get:Optional @get:Input abstract val requiresOptInAnnotation: Property<String>

  /**
   * RELATIVE path sensitivity fingerprints these files by content and relative path only.
   * Relocating the project therefore does not by itself invalidate the cached result.
   */
  @get:InputFiles
  @get:PathSensitive(PathSensitivity.RELATIVE)
  abstract val upstreamOtherOptions: ConfigurableFileCollection

  @get:Input abstract val javaPluginApplied: Property<Boolean>
  @get:Optional @get:Input abstract val kgpVersion: Property<String>
  @get:Input abstract val kmp: Property<Boolean>
  @get:Input abstract val generateAllTypes: Property<Boolean>

  @get:OutputFile
  abstract val codegenSchemaOptionsFile: RegularFileProperty
  @get:OutputFile
  abstract val irOptionsFile: RegularFileProperty
  @get:OutputFile
  abstract val codegenOptions: RegularFileProperty
  @get:OutputFile
  abstract val otherOptions: RegularFileProperty

  /**
   * This property binds to the shared build service registered under the name "gratatouille".
   * taskAction forwards the reference to the worker with set rather than resolving it here.
   */
  @get:ServiceReference("gratatouille")
  abstract val gratatouilleBuildService: Property<GratatouilleBuildService>

  /**
   * Gradle supplies the WorkerExecutor through injection, so this abstract getter needs no
   * implementation.
   */
  @get:Inject
  abstract val workerExecutor: WorkerExecutor

  @TaskAction
  fun taskAction() {
    // noIsolation runs the work action in the build's own process and class loader. No separate
    // classpath is set up for the worker, so classpath is handed over only as a file set
    // parameter.
    val workQueue = workerExecutor.noIsolation()
    // Copy the task inputs into the worker parameters, isolating each value
    workQueue.submit(ApolloGenerateOptionsWorkAction::class.java) {
      it.gratatouilleBuildService.set(gratatouilleBuildService)
      // Calling files resolves the collection to a set of files when the task executes, not when
      // it is configured.
      it.classpath = classpath.files
      // For an unset property, orNull yields null and isolate is skipped, so the parameter is
      // null. A set value such as true is passed through isolate before it reaches the worker.
      it.generateKotlinModels = generateKotlinModels.orNull?.isolate()
      it.languageVersion = languageVersion.orNull?.isolate()
      it.scalarTypeMapping = scalarTypeMapping.orNull?.isolate()
      it.scalarAdapterMapping = scalarAdapterMapping.orNull?.isolate()
      it.codegenModels = codegenModels.orNull?.isolate()
      it.generateDataBuilders = generateDataBuilders.orNull?.isolate()
      it.addTypename = addTypename.orNull?.isolate()
      it.decapitalizeFields = decapitalizeFields.orNull?.isolate()
      it.flattenModels = flattenModels.orNull?.isolate()
      it.failOnWarnings = failOnWarnings.orNull?.isolate()
      it.generateOptionalOperationVariables = generateOptionalOperationVariables.orNull?.isolate()
      it.alwaysGenerateTypesMatching = alwaysGenerateTypesMatching.orNull?.isolate()
      it.packageName = packageName.orNull?.isolate()
      it.rootPackageName = rootPackageName.orNull?.isolate()
      it.useSemanticNaming = useSemanticNaming.orNull?.isolate()
      it.generateFragmentImplementations = generateFragmentImplementations.orNull?.isolate()
      it.generateMethods = generateMethods.orNull?.isolate()
      it.generateQueryDocument = generateQueryDocument.orNull?.isolate()
      it.generateSchema = generateSchema.orNull?.isolate()
      it.generatedSchemaName = generatedSchemaName.orNull?.isolate()
      it.operationManifestFormat = operationManifestFormat.orNull?.isolate()
      it.severities = severities.orNull?.isolate()
      it.allowFragmentArguments = allowFragmentArguments.orNull?.isolate()
      it.allowEmptySelectionSets = allowEmptySelectionSets.orNull?.isolate()
      it.allowDirectivesOnDirectives = allowDirectivesOnDirectives.orNull?.isolate()
      it.generatePrimitiveTypes = generatePrimitiveTypes.orNull?.isolate()
      it.nullableFieldStyle = nullableFieldStyle.orNull?.isolate()
      it.generateModelBuilders = generateModelBuilders.orNull?.isolate()
      it.classesForEnumsMatching = classesForEnumsMatching.orNull?.isolate()
      it.sealedClassesForEnumsMatching = sealedClassesForEnumsMatching.orNull?.isolate()
      it.generateApolloEnums = generateApolloEnums.orNull?.isolate()
      it.generateAsInternal = generateAsInternal.orNull?.isolate()
      it.generateInputBuilders = generateInputBuilders.orNull?.isolate()
      it.addJvmOverloads = addJvmOverloads.orNull?.isolate()
      it.jsExport = jsExport.orNull?.isolate()
      it.requiresOptInAnnotation = requiresOptInAnnotation.orNull?.isolate()
      // This line has no null check, unlike the optional values above, because a
      // ConfigurableFileCollection always exists. When nothing was added to it, the collection is
      // simply empty.
      it.upstreamOtherOptions = upstreamOtherOptions.isolateFileCollection()
      // Using get() here rather than orNull means an unset value fails the task before the worker
      // is submitted.
      it.javaPluginApplied = javaPluginApplied.get().isolate()
      it.kgpVersion = kgpVersion.orNull?.isolate()
      it.kmp = kmp.get().isolate()
      it.generateAllTypes = generateAllTypes.get().isolate()
      // asFile.get() turns each output location into a plain File, which fails if the output path
      // was never configured.
      it.codegenSchemaOptionsFile = codegenSchemaOptionsFile.asFile.get()
      it.irOptionsFile = irOptionsFile.asFile.get()
      it.codegenOptions = codegenOptions.asFile.get()
      it.otherOptions = otherOptions.asFile.get()
    }
  }
}
