/*
 * Converts CarJson to and from JSON objects by matching each key against a fixed name table and
 * passing each value to a field adapter obtained once from the Moshi instance. Reading fills local
 * variables in any key order and skips unknown keys. It then builds the result so that an absent
 * patches key falls back to the constructor's empty list. Writing emits all six keys in a fixed
 * order.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.yandex.mapkit.geometry.Point
import ru.yandex.yandexbus.inhouse.backend.converter.json.MoshiLocation

internal class CarJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarJson>() {
  /**
   * The position of each name here is the index selectName returns, so this list must stay in step
   * with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "model_id",
      "telematics", "location", "deeplink", "patches")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "number")

  private val nullableTelematicsAdapter: JsonAdapter<CarJson.Telematics?> =
      moshi.adapter(CarJson.Telematics::class.java, emptySet(), "telematics")

  /**
   * The qualifier on this field is read back by name through getFieldJsonQualifierAnnotations, so
   * Moshi returns the Point adapter registered for MoshiLocation; renaming the field without
   * changing the string loses the qualifier.
   */
  @MoshiLocation
  private val nullablePointAtMoshiLocationAdapter: JsonAdapter<Point?> =
      moshi.adapter(Point::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
      "nullablePointAtMoshiLocationAdapter"), "location")

  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Integer::class.java), emptySet(), "patches")

  override fun fromJson(reader: JsonReader): CarJson {
    reader.beginObject()
    var number: String? = null
    var modelId: String? = null
    var telematics:CarJson.Telematics? =null
    var location: Point? = null
    var deeplink: String? = null
    var patches: List<Int>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> number = nullableStringAdapter.fromJson(reader)
        1 -> modelId = nullableStringAdapter.fromJson(reader)
        2->telematics = nullableTelematicsAdapter.fromJson(reader)
        3 -> location = nullablePointAtMoshiLocationAdapter.fromJson(reader)
        4 -> deeplink = nullableStringAdapter.fromJson(reader)
        // An explicit null for patches is rejected, while a missing key leaves the local null so
        // the default below is used.
        5 -> patches = listOfIntAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'patches' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built without patches so the constructor default applies; for the other fields its values
    // equal the locals, so only patches changes in the merge below. Example: {"number":"A1"}
    // yields number A1, all other fields null and an empty patches list.
    val instance = CarJson(
      number,
      modelId,
        telematics,
      location,
      deeplink)
    return CarJson(
      number = number ?: instance.number,
      modelId = modelId ?: instance.modelId,
      telematics = telematics ?: instance.telematics,
      location = location ?: instance.location,
      deeplink = deeplink ?: instance.deeplink,
      patches = patches ?: instance.patches
    )
  }

  override fun toJson(writer: JsonWriter, value: CarJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    nullableStringAdapter.toJson(writer, value.number)
    writer.name("model_id")
    nullableStringAdapter.toJson(writer, value.modelId)
    writer.name("telematics")
    this@CarJsonJsonAdapter.nullableTelematicsAdapter.toJson(writer, value.telematics)
    writer.name("location")
    nullablePointAtMoshiLocationAdapter.toJson(writer, value.location)
    writer.name("deeplink")
    nullableStringAdapter.toJson(writer, value.deeplink)
    writer.name("patches")
    listOfIntAdapter.toJson(writer, value.patches)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CarJson)"
}
