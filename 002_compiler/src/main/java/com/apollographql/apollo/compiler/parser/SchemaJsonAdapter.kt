/*
 * Converts between a Schema and a JSON object with the keys queryType, mutationType,
 * subscriptionType and types, using Moshi. The constructor looks up the delegate adapters once.
 * fromJson streams the object's names through a fixed name table and notes in a bitmask which of
 * the three string properties appeared. It then passes the values and that mask to Schema's
 * default-argument constructor, which it finds by reflection and caches. toJson writes all four
 * keys in a fixed order through the same delegate adapters.
 */
package com.apollographql.apollo.compiler.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] that Moshi uses to serialize instances of [Schema].
 */
class SchemaJsonAdapter(moshi: Moshi) : JsonAdapter<Schema>() {
    /**
     * Name table for selectName; each name's position is its branch number in fromJson, so
     * reordering it changes which property a key fills.
     */
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val mapOfStringTypeAdapter: JsonAdapter<Map<String, Schema.Type>>

    /**
     * Cached reflective constructor; two threads may both look it up, and each stores the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Schema>? = null
    override fun toString(): String {
        val sb = StringBuilder(28)
        sb.append("GeneratedJsonAdapter(").append("Schema").append(')')
        return sb.toString()
    }

    init {
        options = JsonReader.Options.of(
                "queryType",
                "mutationType",
                "subscriptionType",
                "types")
        // One non-null String adapter serves all three string keys.
        stringAdapter = moshi.adapter(String::class.java,
                emptySet(),
                "queryType")
        mapOfStringTypeAdapter = moshi.adapter(Types.newParameterizedType(Map::class.java,
                String::class.java,
                Schema.Type::class.java), emptySet(),
                "types")
    }

    override fun fromJson(reader: JsonReader): Schema {
        var queryType: String? = null
        var mutationType: String? = null
        var subscriptionType: String? = null
        var types: Map<String, Schema.Type>? = null
        // Starts as all ones, and each string key that is read clears its own bit: queryType bit
        // 0, mutationType bit 1, subscriptionType bit 2. A bit left set makes the default
        // constructor use that property's default; for example, JSON with only queryType and types
        // leaves 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of falling back to the default.
                    queryType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("queryType",
                                    "queryType", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    mutationType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mutationType",
                                    "mutationType", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    subscriptionType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subscriptionType",
                                    "subscriptionType", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // types has no mask bit, because it is required; its absence is caught when the
                // object is built.
                3 -> types = mapOfStringTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("types_",
                                "types", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading the volatile field once into a local keeps the null check and the use
        // consistent.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // This is Kotlin's synthetic default-argument constructor: the declared parameters,
            // then the int mask, then a marker that is always passed as null.
            localConstructor = Schema::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // Absent string properties reach the constructor as null, but their set mask bits make it
        // substitute defaults; a missing types key throws here.
        return localConstructor!!.newInstance(queryType,
                mutationType,
                subscriptionType,
                types ?: throw Util.missingProperty("types_", "types", reader),
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: Schema?) {
        var value = value
        // Null is rejected; nullable values need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        // All four keys are always written, even when a value came from a default.
        writer.beginObject()
        writer.name("queryType")
        stringAdapter.toJson(writer, value.queryType)
        writer.name("mutationType")
        stringAdapter.toJson(writer, value.mutationType)
        writer.name("subscriptionType")
        stringAdapter.toJson(writer, value.subscriptionType)
        writer.name("types")
        mapOfStringTypeAdapter.toJson(writer, value.types)
        writer.endObject()
    }
}
