/*
 * Converts Schema.Field.Argument objects to and from JSON with Moshi, handing each property to an
 * adapter obtained from the Moshi instance at construction. fromJson collects the matched keys
 * into locals. It then builds the result through the Kotlin default-arguments constructor, passing
 * a bit mask that marks which defaulted values were read. That constructor is found by reflection
 * on the first read and cached for later reads. toJson writes the six properties in a fixed order.
 */
package com.apollographql.apollo.compiler.parser

import com.apollographql.apollo.compiler.parser.Schema.Field.Argument
import com.apollographql.apollo.compiler.parser.Schema.TypeRef
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Schema_Field_ArgumentJsonAdapter(moshi: Moshi) : JsonAdapter<Argument>() {
    /**
     * selectName returns a key's position in this list, so the branch numbers 0 to 5 in fromJson
     * depend on this order; unknown keys give -1.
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

    /**
     * Null until the first fromJson; concurrent first reads may each look up and store the
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Argument>? = null

    /**
     * Capacity 43 matches the result: 21 characters of prefix, 21 of class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("Schema.Field.Argument").append(')')
    }

    override fun fromJson(reader: JsonReader): Argument {
        var name: String? = null
        var description: String? = null
        var isDeprecated = false
        var deprecationReason: String? = null
        var type: TypeRef? = null
        var defaultValue: Any? = null
        // Every bit starts set, and a set bit makes the synthetic constructor use that parameter's
        // declared default, so only the bits of values actually read get cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here; an absent key fails only at construction.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> {
                    isDeprecated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeprecated", "isDeprecated", reader)
                    // Clears bit 2, the third constructor parameter: -1 and 0xFFFFFFFB gives -5,
                    // so the parsed isDeprecated replaces its default.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> deprecationReason = nullableStringAdapter.fromJson(reader)
                4 -> type = typeRefAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                5 -> defaultValue = nullableAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = Schema.Field.Argument::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, TypeRef::class.java, Any::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // name and type are checked only here, after the whole object is consumed; the trailing
        // null fills the marker parameter.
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
     * Every key is written even when its value is null; whether null entries appear is up to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Argument?) {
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
