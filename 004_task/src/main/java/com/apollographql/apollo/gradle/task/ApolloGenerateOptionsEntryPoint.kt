/*
 * Writes the options of one run to four JSON files. The static run method takes every option, with
 * null meaning unset, and splits them into four groups. It hands each group to writeJsonObject,
 * which drops null entries, creates the parent folder and serializes the rest through toJson. Only
 * generateKotlinModels is computed rather than copied: when it is unset, it falls back to an
 * upstream options file and then to whether a Kotlin plugin version or kmp is present.
 */
package com.apollographql.apollo.gradle.task

import java.io.File

/**
 * Called by [ApolloGenerateOptionsWorkAction] through the task classpath's own class loader: it declares exactly one
 * method, static, whose parameters come in the order the action passes them, and it uses only the JDK and
 * kotlin-stdlib. It writes the four options files, each a JSON object of its values, unset values left out.
 */
class ApolloGenerateOptionsEntryPoint {
  companion object {
    @JvmStatic
    fun run(
        generateKotlinModels: Boolean?,
        languageVersion: String?,
        scalarTypeMapping: Map<String, String>?,
        scalarAdapterMapping: Map<String, String>?,
        codegenModels: String?,
        generateDataBuilders: Boolean?,
        addTypename: String?,
        decapitalizeFields: Boolean?,
        flattenModels: Boolean?,
        failOnWarnings: Boolean?,
        generateOptionalOperationVariables: Boolean?,
        alwaysGenerateTypesMatching: Set<String>?,
        packageName: String?,
        rootPackageName: String?,
        useSemanticNaming: Boolean?,
        generateFragmentImplementations: Boolean?,
        generateMethods: List<String>?,
        generateQueryDocument: Boolean?,
        generateSchema: Boolean?,
        generatedSchemaName: String?,
        operationManifestFormat: String?,
        severities: Map<String, String>?,
        allowFragmentArguments: Boolean?,
        allowEmptySelectionSets: Boolean?,
        allowDirectivesOnDirectives: Boolean?,
        generatePrimitiveTypes: Boolean?,
        nullableFieldStyle: String?,
        generateModelBuilders: Boolean?,
        classesForEnumsMatching: List<String>?,
        sealedClassesForEnumsMatching: List<String>?,
        generateApolloEnums: Boolean?,
        generateAsInternal: Boolean?,
        generateInputBuilders: Boolean?,
        addJvmOverloads: Boolean?,
        jsExport: Boolean?,
        requiresOptInAnnotation: String?,
        upstreamOtherOptions: List<Any>,
        javaPluginApplied: Boolean,
        kgpVersion: String?,
        kmp: Boolean,
        generateAllTypes: Boolean,
        codegenSchemaOptionsFile: File,
        irOptionsFile: File,
        codegenOptions: File,
        otherOptions: File,
    ) {
      // Keys are written in the order listed because toMap keeps insertion order. generateAllTypes
      // is non-null, so it is written even when every other entry is unset, giving
      // {"generateAllTypes":false}.
      codegenSchemaOptionsFile.writeJsonObject(
          "scalarTypeMapping" to scalarTypeMapping,
          "scalarAdapterMapping" to scalarAdapterMapping,
          "generateDataBuilders" to generateDataBuilders,
          "alwaysGenerateTypesMatching" to alwaysGenerateTypesMatching,
          "generateAllTypes" to generateAllTypes,
      )
      // Every entry here is nullable, so with all of them unset this file is exactly {}.
      irOptionsFile.writeJsonObject(
          "codegenModels" to codegenModels,
          "addTypename" to addTypename,
          "decapitalizeFields" to decapitalizeFields,
          "flattenModels" to flattenModels,
          "failOnWarnings" to failOnWarnings,
          "generateOptionalOperationVariables" to generateOptionalOperationVariables,
          "allowFragmentArguments" to allowFragmentArguments,
          "allowEmptySelectionSets" to allowEmptySelectionSets,
          "allowDirectivesOnDirectives" to allowDirectivesOnDirectives,
          "severities" to severities,
      )
      codegenOptions.writeJsonObject(
          "languageVersion" to languageVersion,
          "packageName" to packageName,
          "rootPackageName" to rootPackageName,
          "useSemanticNaming" to useSemanticNaming,
          "generateFragmentImplementations" to generateFragmentImplementations,
          "generateMethods" to generateMethods,
          "generateQueryDocument" to generateQueryDocument,
          "generateSchema" to generateSchema,
          "generatedSchemaName" to generatedSchemaName,
          "operationManifestFormat" to operationManifestFormat,
          "generatePrimitiveTypes" to generatePrimitiveTypes,
          "nullableFieldStyle" to nullableFieldStyle,
          "generateModelBuilders" to generateModelBuilders,
          "classesForEnumsMatching" to classesForEnumsMatching,
          "sealedClassesForEnumsMatching" to sealedClassesForEnumsMatching,
          "generateApolloEnums" to generateApolloEnums,
          "generateAsInternal" to generateAsInternal,
          "generateInputBuilders" to generateInputBuilders,
          "addJvmOverloads" to addJvmOverloads,
          "jsExport" to jsExport,
          "requiresOptInAnnotation" to requiresOptInAnnotation,
      )
      // Unset, generateKotlinModels follows the first upstream module, else the Kotlin plugin's presence.
      val upstream = upstreamOtherOptions.filterIsInstance<File>().firstOrNull()
      // filterIsInstance keeps only the File entries of upstreamOtherOptions and skips the paths
      // listed between them. Trace: if the value is unset, there is no upstream file and
      // kgpVersion is "2.1.21", the result is true. An upstream file holding
      // "generateKotlinModels":false gives false even then. A file without a match falls through
      // to the plugin check. javaPluginApplied and kmp are always written; kgpVersion only when
      // set.
      otherOptions.writeJsonObject(
          "generateKotlinModels" to (generateKotlinModels
              ?: upstream?.let { generateKotlinModelsRegex.find(it.readText())?.groupValues?.get(1)?.toBoolean() }
              ?: (kgpVersion != null || kmp)),
          "javaPluginApplied" to javaPluginApplied,
          "kgpVersion" to kgpVersion,
          "kmp" to kmp,
      )
    }
  }
}

/**
 * Matches the key, optional whitespace around the colon, and an unquoted true or false captured as
 * group 1. A quoted "true" does not match, and only the first match in the text counts.
 */
private val generateKotlinModelsRegex = Regex("\"generateKotlinModels\"\\s*:\\s*(true|false)")

/**
 * Creating missing parent folders first keeps writeText from failing. Only non-null entries are
 * written, and any earlier content of the file is replaced.
 */
private fun File.writeJsonObject(vararg entries: Pair<String, Any?>) {
  parentFile.mkdirs()
  writeText(toJson(entries.filter { it.second != null }.toMap()))
}

private fun toJson(value: Any?): String = when (value) {
  is String -> value.map { if (it == '"' || it == '\\') "\\$it" else if (it < ' ') "\\u%04x".format(it.code) else "$it" }
      .joinToString("", "\"", "\"")
  is Map<*, *> -> value.entries.joinToString(",", "{", "}") { toJson(it.key.toString()) + ":" + toJson(it.value) }
  is Iterable<*> -> value.joinToString(",", "[", "]") { toJson(it) }
  else -> value.toString()
}
