/*
 * Sets up a throwaway Gradle project, registers the options task on it and runs that task
 * in-process the way Gradle would. A configuration named apolloTasks is filled with the jars or
 * directories that hold the task module and the Kotlin standard library. The task is then
 * registered with each option wrapped by p. Its actions run inside a build operation, and the
 * worker executor is awaited. Only after that are the four output files read back, because they
 * may not be written until the submitted work has finished.
 */
package examples

import com.apollographql.apollo.gradle.task.ApolloGenerateOptionsEntryPoint
import com.apollographql.apollo.gradle.task.registerApolloGenerateOptionsTask
import java.nio.file.Files
import kotlin.system.exitProcess
import org.gradle.api.internal.project.ProjectInternal
import org.gradle.api.provider.Provider
import org.gradle.internal.operations.BuildOperationContext
import org.gradle.internal.operations.BuildOperationDescriptor
import org.gradle.internal.operations.BuildOperationRunner
import org.gradle.internal.operations.RunnableBuildOperation
import org.gradle.testfixtures.ProjectBuilder

/** A build that registers the options task with a few options, runs it and prints the four files it writes. */
fun main() {
  // A new temporary directory on each run, so the printed files come only from this run.
  val project = ProjectBuilder.builder().withProjectDir(Files.createTempDirectory("build").toFile()).build()
  // The task classpath: the task module's classes and kotlin-stdlib, so that its own entry point runs.
  project.configurations.create("apolloTasks")
  // A class's codeSource location is the jar or directory it was loaded from; Unit locates
  // kotlin-stdlib.
  project.dependencies.add("apolloTasks", project.files(
      ApolloGenerateOptionsEntryPoint::class.java.protectionDomain.codeSource.location.toURI(),
      Unit::class.java.protectionDomain.codeSource.location.toURI(),
  ))
  // A Gradle provider whose lambda returns null has no value, so p(null) leaves that option unset
  // instead of passing null.
  fun <T : Any> p(value: T?): Provider<T> = project.provider { value }
  // get() on the returned provider creates and configures the task now, so its actions and output
  // properties can be used below.
  val task = project.registerApolloGenerateOptionsTask(
      generateKotlinModels = p(null), languageVersion = p(null),
      scalarTypeMapping = p(mapOf("Date" to "java.time.LocalDate")), scalarAdapterMapping = p(null),
      codegenModels = p("operationBased"), generateDataBuilders = p(null), addTypename = p(null),
      decapitalizeFields = p(null), flattenModels = p(null), failOnWarnings = p(null),
      generateOptionalOperationVariables = p(null), alwaysGenerateTypesMatching = p(null),
      packageName = p("com.example.shop"), rootPackageName = p(null), useSemanticNaming = p(true),
      generateFragmentImplementations = p(null), generateMethods = p(listOf("equalsHashCode", "toString")),
      generateQueryDocument = p(null), generateSchema = p(null), generatedSchemaName = p(null),
      operationManifestFormat = p(null), severities = p(null), allowFragmentArguments = p(null),
      allowEmptySelectionSets = p(null), allowDirectivesOnDirectives = p(null), generatePrimitiveTypes = p(null),
      nullableFieldStyle = p(null), generateModelBuilders = p(null), classesForEnumsMatching = p(null),
      sealedClassesForEnumsMatching = p(null), generateApolloEnums = p(null), generateAsInternal = p(null),
      generateInputBuilders = p(null), addJvmOverloads = p(null), jsExport = p(null), requiresOptInAnnotation = p(null),
      upstreamOtherOptions = project.files(), javaPluginApplied = p(false), kgpVersion = p("2.1.21"), kmp = p(false),
      generateAllTypes = p(false),
  ).get()
  // What Gradle does when it runs the task: its actions inside a build operation, then the submitted work.
  (project as ProjectInternal).services.get(BuildOperationRunner::class.java).run(object : RunnableBuildOperation {
    override fun description() = BuildOperationDescriptor.displayName("Run ${task.path}")
    override fun run(context: BuildOperationContext) {
      task.actions.forEach { it.execute(task) }
      // Blocks until the work queued by the actions is done; reading the files before this could
      // find them absent or partly written.
      task.workerExecutor.await()
    }
  })
  listOf(task.codegenSchemaOptionsFile, task.irOptionsFile, task.codegenOptions, task.otherOptions).forEach {
    // get() resolves each output property to its file; it throws if the task left the property
    // unset.
    val file = it.get().asFile
    println("${file.name}: ${file.readText()}")
  }
  exitProcess(0) // the in-process Gradle keeps threads of its own alive
}
