/*
 * Runs the generate-options task end to end in ProjectBuilder projects and reads back the four
 * JSON files it writes. project() prepares an apolloTasks configuration that points at the classes
 * under test. run() registers the task with all options absent except those given, executes its
 * actions inside a build operation and waits for the worker before reading the files. The tests
 * cover exact file contents, each branch of the generateKotlinModels fallback and the failure when
 * a required input has no value.
 */
package com.apollographql.apollo.gradle.task

import java.io.File
import org.gradle.api.Project
import org.gradle.api.internal.project.ProjectInternal
import org.gradle.api.provider.Provider
import org.gradle.internal.operations.BuildOperationContext
import org.gradle.internal.operations.BuildOperationDescriptor
import org.gradle.internal.operations.BuildOperationRunner
import org.gradle.internal.operations.RunnableBuildOperation
import org.gradle.testfixtures.ProjectBuilder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class ApolloGenerateOptionsTaskTest {
  /**
   * JUnit creates a fresh directory for each test, and each project gets its own subfolder so that
   * several projects in one test do not collide.
   */
  @TempDir
  lateinit var dir: File

  /** A project whose apolloTasks configuration holds this module's classes and kotlin-stdlib, as a build would set it. */
  private fun project(name: String): Project {
    val project = ProjectBuilder.builder().withProjectDir(File(dir, name)).build()
    // Because apolloTasks already exists, registerApolloGenerateOptionsTask reuses it and does not
    // add the published plugin-tasks dependency, so the classes built here are the ones loaded.
    project.configurations.create("apolloTasks")
    // These are the code-source locations of the entry point's classes and of kotlin.Unit, which
    // is kotlin-stdlib, matching the entry point's rule of using only the JDK and kotlin-stdlib.
    project.dependencies.add("apolloTasks", project.files(
        ApolloGenerateOptionsEntryPoint::class.java.protectionDomain.codeSource.location.toURI(),
        Unit::class.java.protectionDomain.codeSource.location.toURI(),
    ))
    return project
  }

  /** Registers the task with every option absent but those given, runs its actions and waits for the worker. */
  private fun Project.run(
      packageName: String? = null,
      scalarTypeMapping: Map<String, String>? = null,
      generateKotlinModels: Boolean? = null,
      kgpVersion: String? = null,
      kmp: Boolean? = false,
      javaPluginApplied: Boolean? = true,
      generateAllTypes: Boolean? = false,
      upstreamOtherOptions: List<File> = emptyList(),
  ): Map<String, String> {
    // A provider whose block returns null has no value in Gradle, so passing null leaves that
    // option unset. kmp, javaPluginApplied and generateAllTypes default to values because they are
    // required.
    fun <T : Any> p(value: T?): Provider<T> = provider { value }
    // get() realizes the task, so the registration block runs and the inputs and outputs are wired
    // before the actions execute.
    val task = registerApolloGenerateOptionsTask(
        generateKotlinModels = p(generateKotlinModels), languageVersion = p(null), scalarTypeMapping = p(scalarTypeMapping),
        scalarAdapterMapping = p(null), codegenModels = p(null), generateDataBuilders = p(null), addTypename = p(null),
        decapitalizeFields = p(null), flattenModels = p(null), failOnWarnings = p(null),
        generateOptionalOperationVariables = p(null), alwaysGenerateTypesMatching = p(null), packageName = p(packageName),
        rootPackageName = p(null), useSemanticNaming = p(null), generateFragmentImplementations = p(null),
        generateMethods = p(null), generateQueryDocument = p(null), generateSchema = p(null), generatedSchemaName = p(null),
        operationManifestFormat = p(null), severities = p(null), allowFragmentArguments = p(null),
        allowEmptySelectionSets = p(null), allowDirectivesOnDirectives = p(null), generatePrimitiveTypes = p(null),
        nullableFieldStyle = p(null), generateModelBuilders = p(null), classesForEnumsMatching = p(null),
        sealedClassesForEnumsMatching = p(null), generateApolloEnums = p(null), generateAsInternal = p(null),
        generateInputBuilders = p(null), addJvmOverloads = p(null), jsExport = p(null), requiresOptInAnnotation = p(null),
        upstreamOtherOptions = files(upstreamOtherOptions), javaPluginApplied = p(javaPluginApplied),
        kgpVersion = p(kgpVersion), kmp = p(kmp), generateAllTypes = p(generateAllTypes),
    ).get()
    // As Gradle does, the actions run inside a build operation, and the task ends when its work has.
    (this as ProjectInternal).services.get(BuildOperationRunner::class.java).run(object : RunnableBuildOperation {
      override fun description() = BuildOperationDescriptor.displayName("Run ${task.path}")
      override fun run(context: BuildOperationContext) {
        // Calling the actions directly skips Gradle's up-to-date checks, so the files are written
        // on every call.
        task.actions.forEach { it.execute(task) }
        // The work is submitted to a worker, so without await the files could be read before they
        // exist.
        task.workerExecutor.await()
      }
    })
    // The path uses the default task name's folder, so run only works with the default name.
    return listOf("codegenSchemaOptionsFile", "irOptionsFile", "codegenOptions", "otherOptions")
        .associateWith { layout.buildDirectory.file("gtask/apolloGenerateOptions/$it").get().asFile.readText() }
  }

  @Test
  fun writesTheFourOptionsFiles() {
    // Only kgpVersion is set and there is no upstream file, so generateKotlinModels comes out
    // true. irOptionsFile is {} because none of its options is set.
    val files = project("job").run(packageName = "com.example", scalarTypeMapping = mapOf("Date" to "java.time.Instant"),
        kgpVersion = "2.1.21")
    assertEquals(mapOf(
        "codegenSchemaOptionsFile" to """{"scalarTypeMapping":{"Date":"java.time.Instant"},"generateAllTypes":false}""",
        "irOptionsFile" to "{}",
        "codegenOptions" to """{"packageName":"com.example"}""",
        "otherOptions" to """{"generateKotlinModels":true,"javaPluginApplied":true,"kgpVersion":"2.1.21","kmp":false}""",
    ), files)
  }

  @Test
  fun generateKotlinModelsIsDerivedWhenUnset() {
    // The upstream false wins over the presence of kgpVersion, which alone would give true.
    val upstream = File(dir, "upstreamOtherOptions").apply { writeText("""{"generateKotlinModels":false}""") }
    assertEquals("""{"generateKotlinModels":false,"javaPluginApplied":true,"kgpVersion":"2.1.21","kmp":false}""",
        project("upstream").run(kgpVersion = "2.1.21", upstreamOtherOptions = listOf(upstream))["otherOptions"])
    // kmp alone gives true, and kgpVersion is left out because it is unset.
    assertEquals("""{"generateKotlinModels":true,"javaPluginApplied":true,"kmp":true}""",
        project("kmp").run(kmp = true)["otherOptions"])
    // With no upstream file, no kgpVersion and kmp false, the fallback gives false.
    assertEquals("""{"generateKotlinModels":false,"javaPluginApplied":true,"kmp":false}""",
        project("neither").run()["otherOptions"])
    // An explicit value wins over the upstream file's false.
    assertEquals("""{"generateKotlinModels":true,"javaPluginApplied":true,"kmp":false}""",
        project("set").run(generateKotlinModels = true, upstreamOtherOptions = listOf(upstream))["otherOptions"])
  }

  @Test
  fun failsWithoutARequiredInput() {
    // Each required input is left absent in turn, because takeIf yields null only for the named
    // one, while the other two keep values.
    listOf("kmp", "javaPluginApplied", "generateAllTypes").forEach { name ->
      val e = assertThrows(Exception::class.java) {
        project(name).run(
            kmp = false.takeIf { name != "kmp" },
            javaPluginApplied = true.takeIf { name != "javaPluginApplied" },
            generateAllTypes = false.takeIf { name != "generateAllTypes" },
        )
      }
      // The failure message has to quote the missing property's name, for example 'kmp'.
      assertTrue(e.message!!.contains("'$name'"), e.message)
    }
  }
}
