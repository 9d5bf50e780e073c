/*
 * Maps Schema.InputField to and from JSON with Moshi, using per-type adapters fetched once from
 * the Moshi instance. Reading matches keys against a fixed option list and stores values in
 * locals. It also records in a mask which defaulted parameters were seen. It then calls
 * InputField's synthetic default-arguments constructor, which is resolved by reflection on first
 * use and kept in a volatile field. Writing emits the same six keys in a fixed order.
 */
package com.apollographql.apollo.compiler.parser

import com.apollographql.apollo.compiler.parser.Schema.InputField
import com.apollographql.apollo.compiler.parser.Schema.TypeRef
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Schema_InputFieldJsonAdapter(moshi: Moshi) : JsonAdapter<InputField>() {
    /**
     * The index of each name here is the value selectName returns, which the when in fromJson
     * branches on; keys not listed return -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
            "isDeprecated", "deprecationReason", "type", "defaultValue")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "description")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isDeprecated")

    private val typeRefAdapter: JsonAdapter<TypeRef> = moshi.adapter<TypeRef>(TypeRef::class.java,
            emptySet(), "type")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java,
            emptySet(), "defaultValue")

    @Volatile
    private var constructorRef: Constructor<InputField>? = null

    /**
     * 39 is the exact result length: 21 for the prefix, 17 for Schema.InputField and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Schema.InputField").append(')')
    }

    override fun fromJson(reader: JsonReader): InputField {
        var name: String? = null
        var description: String? = null
        // Placeholder for the primitive parameter; when the key is absent it is passed but unused,
        // since its mask bit stays set.
        var isDeprecated = false
        var deprecationReason: String? = null
        var type: TypeRef? = null
        var defaultValue: Any? = null
        // -1 sets all bits, meaning every declared default is used; each defaulted parameter found
        // in the JSON clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Rejects an explicit null; a missing name is reported only when the constructor
                // arguments are evaluated, after endObject.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> {
                    isDeprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeprecated", "isDeprecated", reader)
                    // 0xFFFFFFFB has only bit 2 clear, so the mask goes from -1 to -5 and the
                    // constructor takes the parsed isDeprecated.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> deprecationReason = nullableStringAdapter.fromJson(reader)
                4 -> type = typeRefAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                5 -> defaultValue = nullableAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        var localConstructor = this.constructorRef
        // Parameter types are the six properties followed by the int mask and the marker class
        // that Kotlin adds to default-arguments constructors.
        if (localConstructor == null) {
            localConstructor = Schema.InputField::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    TypeRef::class.java, Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                description,
                isDeprecated,
                deprecationReason,
                type ?: throw Util.missingProperty("type", "type", reader),
                defaultValue,
                mask0,
                null
        )
    }

    /**
     * Keys are written in this fixed order whatever order they were read in; null property values
     * go through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value: InputField?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("isDeprecated")
        booleanAdapter.toJson(writer, value.isDeprecated)
        writer.name("deprecationReason")
        nullableStringAdapter.toJson(writer, value.deprecationReason)
        writer.name("type")
        typeRefAdapter.toJson(writer, value.type)
        writer.name("defaultValue")
        nullableAnyAdapter.toJson(writer, value.defaultValue)
        writer.endObject()
    }
}
