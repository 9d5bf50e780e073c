/*
 * Converts the compiler's Fragment model to and from a JSON object with eleven required
 * properties, using Moshi. The constructor resolves one delegate adapter per distinct property
 * type from the given Moshi instance, and fromJson and toJson hand each property to those
 * adapters. Reading holds values in local nullable variables and builds the Fragment only after
 * the whole object is consumed. A property that is null or absent fails with an exception naming
 * it. Writing emits the same eleven names in a fixed order.
 */
package com.apollographql.apollo.compiler.ir

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for Fragment; its delegate adapters are looked up once, at construction, and reused for
 * every read and write.
 */
@Suppress("DEPRECATION")
class FragmentJsonAdapter(moshi: Moshi) : JsonAdapter<Fragment>() {
  /**
   * The order of these names matters: selectName returns the index of the matched name, and the
   * when branches 0 to 10 in fromJson assume exactly this order, so inserting or reordering a name
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "fragmentName",
      "source",
      "description",
      "typeCondition",
      "possibleTypes",
      "fields",
      "fragmentRefs",
      "inlineFragments",
      "filePath",
      "sourceLocation",
      "packageName")

  /**
   * One String adapter serves all six String properties; "fragmentName" is only the field name
   * handed to the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "fragmentName")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "possibleTypes")

  private val listOfFieldAdapter: JsonAdapter<List<Field>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Field::class.java), emptySet(), "fields")

  private val listOfFragmentRefAdapter: JsonAdapter<List<FragmentRef>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, FragmentRef::class.java), emptySet(),
      "fragmentRefs")

  private val listOfInlineFragmentAdapter: JsonAdapter<List<InlineFragment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InlineFragment::class.java),
          emptySet(), "inlineFragments")

  private val sourceLocationAdapter: JsonAdapter<SourceLocation> = moshi.adapter(
      SourceLocation::class.java, emptySet(), "sourceLocation")

  /**
   * Capacity 30 fits the result exactly: 21 characters of "GeneratedJsonAdapter(" plus 8 of
   * "Fragment" plus the closing parenthesis.
   */
  override fun toString(): String {
    return (StringBuilder(30)
        .append("GeneratedJsonAdapter(").append("Fragment").append(')')
        ).toString()
  }

  /**
   * Properties may arrive in any order; if a name appears twice, the later value overwrites the
   * earlier one.
   */
  override fun fromJson(reader: JsonReader): Fragment {
    var fragmentName: String? = null
    var source: String? = null
    var description: String? = null
    var typeCondition: String? = null
    var possibleTypes: List<String>? = null
    var fields: List<Field>? = null
    var fragmentRefs: List<FragmentRef>? = null
    var inlineFragments: List<InlineFragment>? = null
    var filePath: String? = null
    var sourceLocation: SourceLocation? = null
    var packageName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matching index into options, or -1 for any name not listed there.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here rather than leaving the variable null, so a null value
        // is never mistaken later for a missing property.
        0 -> fragmentName = stringAdapter.fromJson(reader)
                ?: throw `Util`.unexpectedNull("fragmentName", "fragmentName", reader)
        1 -> source = stringAdapter.fromJson(reader)
                ?: throw `Util`.unexpectedNull("source", "source", reader)
        2 -> description = stringAdapter.fromJson(reader)
                ?: throw `Util`.unexpectedNull("description", "description", reader)
        3 -> typeCondition = stringAdapter.fromJson(reader)
                ?: throw `Util`.unexpectedNull("typeCondition", "typeCondition", reader)
        4 -> possibleTypes = listOfStringAdapter.fromJson(reader)
                ?: throw `Util`.unexpectedNull("possibleTypes", "possibleTypes", reader)
        5 -> fields = listOfFieldAdapter.fromJson(reader)
                ?: throw `Util`.unexpectedNull("fields", "fields", reader)
        6 -> fragmentRefs = listOfFragmentRefAdapter.fromJson(
                reader) ?: throw `Util`.unexpectedNull("fragmentRefs", "fragmentRefs", reader)
        7 -> inlineFragments = listOfInlineFragmentAdapter.fromJson(
                reader) ?: throw `Util`.unexpectedNull("inlineFragments", "inlineFragments", reader)
        8 -> filePath = stringAdapter.fromJson(reader)
                ?: throw `Util`.unexpectedNull("filePath", "filePath", reader)
        9 -> sourceLocation = sourceLocationAdapter.fromJson(reader)
                ?: throw `Util`.unexpectedNull("sourceLocation", "sourceLocation", reader)
        10 -> packageName = stringAdapter.fromJson(reader)
                ?: throw `Util`.unexpectedNull("packageName", "packageName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A property absent from the input leaves its variable null and throws missingProperty here;
    // for example, an object lacking "packageName" gets through the loop but fails at the last
    // argument. The arguments are positional and must follow the order of Fragment's constructor.
    return Fragment(
        fragmentName ?: throw `Util`.missingProperty("fragmentName", "fragmentName", reader),
        source ?: throw `Util`.missingProperty("source", "source", reader),
        description ?: throw `Util`.missingProperty("description", "description", reader),
        typeCondition ?: throw `Util`.missingProperty("typeCondition", "typeCondition", reader),
        possibleTypes ?: throw `Util`.missingProperty("possibleTypes", "possibleTypes", reader),
        fields ?: throw `Util`.missingProperty("fields", "fields", reader),
        fragmentRefs ?: throw `Util`.missingProperty("fragmentRefs", "fragmentRefs", reader),
        inlineFragments ?: throw `Util`.missingProperty("inlineFragments", "inlineFragments",
            reader),
        filePath ?: throw `Util`.missingProperty("filePath", "filePath", reader),
        sourceLocation ?: throw `Util`.missingProperty("sourceLocation", "sourceLocation", reader),
        packageName ?: throw `Util`.missingProperty("packageName", "packageName", reader)
    )
  }

  /**
   * Writes every property unconditionally, in options order, so the output always contains all
   * eleven names. A null Fragment is rejected; as the message says, nullSafe() must wrap this
   * adapter for nulls to be written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Fragment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fragmentName")
    stringAdapter.toJson(writer, value_.fragmentName)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("typeCondition")
    stringAdapter.toJson(writer, value_.typeCondition)
    writer.name("possibleTypes")
    listOfStringAdapter.toJson(writer, value_.possibleTypes)
    writer.name("fields")
    listOfFieldAdapter.toJson(writer, value_.fields)
    writer.name("fragmentRefs")
    listOfFragmentRefAdapter.toJson(writer, value_.fragmentRefs)
    writer.name("inlineFragments")
    listOfInlineFragmentAdapter.toJson(writer, value_.inlineFragments)
    writer.name("filePath")
    stringAdapter.toJson(writer, value_.filePath)
    writer.name("sourceLocation")
    sourceLocationAdapter.toJson(writer, value_.sourceLocation)
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.endObject()
  }
}
