/*
 * Runs the options-generation step inside a Gradle worker. The shared build service builds a
 * classloader from the task classpath, and the entry-point class is loaded by name through it. The
 * one method that class declares is then called statically, with every work parameter passed in a
 * fixed positional order.
 */
package com.apollographql.apollo.gradle.task

import gratatouille.wiring.invokeOrUnwrap
import org.gradle.workers.WorkAction

internal abstract class ApolloGenerateOptionsWorkAction : WorkAction<ApolloGenerateOptionsWorkParameters> {
  public override fun execute() {
    // The entry point is loaded through the task classpath's isolated classloader and has a single method
    val methods =
        parameters.gratatouilleBuildService.get().classloader(parameters.classpath).loadClass("com.apollographql.apollo.gradle.task.ApolloGenerateOptionsEntryPoint").declaredMethods
    // single() throws if the loaded class declares no methods or more than one, so adding any
    // method to the entry point breaks this lookup.
    val method = methods.single()
    // The receiver is null, so the entry-point method must be static. Arguments are matched by
    // position only, so this order must mirror the method's parameter list exactly; adding,
    // removing or reordering an option means changing both sides together.
    method.invokeOrUnwrap(null, parameters.generateKotlinModels, parameters.languageVersion,
        parameters.scalarTypeMapping, parameters.scalarAdapterMapping, parameters.codegenModels,
        parameters.generateDataBuilders, parameters.addTypename, parameters.decapitalizeFields,
        parameters.flattenModels, parameters.failOnWarnings,
        parameters.generateOptionalOperationVariables, parameters.alwaysGenerateTypesMatching,
        parameters.packageName, parameters.rootPackageName, parameters.useSemanticNaming,
        parameters.generateFragmentImplementations, parameters.generateMethods,
        parameters.generateQueryDocument, parameters.generateSchema, parameters.generatedSchemaName,
        parameters.operationManifestFormat, parameters.severities, parameters.allowFragmentArguments,
        parameters.allowEmptySelectionSets, parameters.allowDirectivesOnDirectives,
        parameters.generatePrimitiveTypes, parameters.nullableFieldStyle,
        parameters.generateModelBuilders, parameters.classesForEnumsMatching,
        parameters.sealedClassesForEnumsMatching, parameters.generateApolloEnums,
        parameters.generateAsInternal, parameters.generateInputBuilders, parameters.addJvmOverloads,
        parameters.jsExport, parameters.requiresOptInAnnotation, parameters.upstreamOtherOptions,
        parameters.javaPluginApplied, parameters.kgpVersion, parameters.kmp,
        parameters.generateAllTypes, parameters.codegenSchemaOptionsFile, parameters.irOptionsFile,
        parameters.codegenOptions, parameters.otherOptions)
  }
}
