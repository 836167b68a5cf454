/*
 * Converts CarModelJson to and from JSON objects using a fifteen-name lookup table and four value
 * adapters shared across fields: one for strings, one for boxed integers, and one each for the tag
 * and specification lists. fromJson reads keys in any order into locals and skips unknown ones; a
 * later duplicate key overwrites an earlier one. It then builds the object so that missing list
 * keys become empty lists. toJson writes all fifteen keys in a fixed order and refuses a null root
 * value.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CarModelJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarModelJson>() {
  /**
   * Indices 0 to 14 of this list are what selectName returns and must match the when branches
   * below; reordering or inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "short_name",
      "manufacturer", "fuel_type", "fuel_cap_side", "cars_count", "default_tags",
      "specifications", "image_small_url", "image_large_url", "image_pin_url_2x",
      "image_pin_url_3x", "image_map_url_2x", "image_map_url_3x")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * javaObjectType gives the boxed Integer class, so this adapter returns null for a JSON null
   * instead of failing as a primitive int adapter would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "carsCount")

  /**
   * The list adapters carry their element types through newParameterizedType so Moshi can find the
   * TagJson and SpecJson adapters for each element.
   */
  private val listOfTagJsonAdapter: JsonAdapter<List<CarModelJson.TagJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarModelJson.TagJson::class.java), emptySet(),
      "defaultTags")

  private val listOfSpecJsonAdapter: JsonAdapter<List<CarModelJson.SpecJson>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, CarModelJson.SpecJson::class.java), emptySet(),
      "specifications")

  override fun fromJson(reader: JsonReader): CarModelJson {
    reader.beginObject()
    var code: String? = null
    var name: String? = null
    var shortName: String? = null
    var manufacturer: String? = null
    var fuelType: String? = null
    var fuelCapSide: String? = null
    var carsCount: Int? = null
    var defaultTags: List<CarModelJson.TagJson>? = null
    var specifications: List<CarModelJson.SpecJson>? = null
    var imageSmallUrl: String? = null
    var imageLargeUrl: String? = null
    var imagePinUrl2x: String? = null
    var imagePinUrl3x: String? = null
    var imageMapUrl2x: String? = null
    var imageMapUrl3x: String? = null

    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options; for a recognised key, its adapter
      // consumes the value before the loop checks for the next name.
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> shortName = nullableStringAdapter.fromJson(reader)
        3 -> manufacturer = nullableStringAdapter.fromJson(reader)
        4 -> fuelType = nullableStringAdapter.fromJson(reader)
        5 -> fuelCapSide = nullableStringAdapter.fromJson(reader)
        6 -> carsCount = nullableIntAdapter.fromJson(reader)
        // A JSON null for default_tags is rejected with the reader path, such as $.default_tags,
        // while an absent key leaves the local null so the default below is used.
        7 -> defaultTags = listOfTagJsonAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'defaultTags' was null at ${reader.path}")
        8 -> specifications = listOfSpecJsonAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'specifications' was null at ${reader.path}")
        9 -> imageSmallUrl = nullableStringAdapter.fromJson(reader)
        10 -> imageLargeUrl = nullableStringAdapter.fromJson(reader)
        11 -> imagePinUrl2x = nullableStringAdapter.fromJson(reader)
        12 -> imagePinUrl3x = nullableStringAdapter.fromJson(reader)
        13 -> imageMapUrl2x = nullableStringAdapter.fromJson(reader)
        14 -> imageMapUrl3x = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // After skipName drops the unknown key, skipValue drops its whole value, including
          // nested objects or arrays, so the reader lands on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The two list parameters are left out so their empty-list defaults fill them; all other
    // arguments are the locals themselves.
    val instance = CarModelJson(
      code = code,
      name = name,
      shortName = shortName,
      manufacturer = manufacturer,
      fuelType = fuelType,
      fuelCapSide = fuelCapSide,
      carsCount = carsCount,
      imageSmallUrl = imageSmallUrl,
      imageLargeUrl = imageLargeUrl,
      imagePinUrl2x = imagePinUrl2x,
      imagePinUrl3x = imagePinUrl3x,
      imageMapUrl2x = imageMapUrl2x,
      imageMapUrl3x = imageMapUrl3x
    )
    // Merging with instance only changes the lists, because for the nullable fields instance
    // already holds the same locals. Example: {"code":"x","specifications":[]} gives an empty
    // defaultTags from the default and the parsed empty specifications.
    return CarModelJson(
      code = code ?: instance.code,
      name = name ?: instance.name,
      shortName = shortName ?: instance.shortName,
      manufacturer = manufacturer ?: instance.manufacturer,
      fuelType = fuelType ?: instance.fuelType,
      fuelCapSide = fuelCapSide ?: instance.fuelCapSide,
      carsCount = carsCount ?: instance.carsCount,
      defaultTags = defaultTags ?: instance.defaultTags,
      specifications = specifications ?: instance.specifications,
      imageSmallUrl = imageSmallUrl ?: instance.imageSmallUrl,
      imageLargeUrl = imageLargeUrl ?: instance.imageLargeUrl,
      imagePinUrl2x = imagePinUrl2x ?: instance.imagePinUrl2x,
      imagePinUrl3x = imagePinUrl3x ?: instance.imagePinUrl3x,
      imageMapUrl2x = imageMapUrl2x ?: instance.imageMapUrl2x,
      imageMapUrl3x = imageMapUrl3x ?: instance.imageMapUrl3x
    )
  }

  /**
   * Both lists are written through their adapters even when empty, so the output contains
   * default_tags and specifications as arrays.
   */
  override fun toJson(writer: JsonWriter, value: CarModelJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("short_name")
    nullableStringAdapter.toJson(writer, value.shortName)
    writer.name("manufacturer")
    nullableStringAdapter.toJson(writer, value.manufacturer)
    writer.name("fuel_type")
    nullableStringAdapter.toJson(writer, value.fuelType)
    writer.name("fuel_cap_side")
    nullableStringAdapter.toJson(writer, value.fuelCapSide)
    writer.name("cars_count")
    nullableIntAdapter.toJson(writer, value.carsCount)
    writer.name("default_tags")
    listOfTagJsonAdapter.toJson(writer, value.defaultTags)
    writer.name("specifications")
    listOfSpecJsonAdapter.toJson(writer, value.specifications)
    writer.name("image_small_url")
    nullableStringAdapter.toJson(writer, value.imageSmallUrl)
    writer.name("image_large_url")
    nullableStringAdapter.toJson(writer, value.imageLargeUrl)
    writer.name("image_pin_url_2x")
    nullableStringAdapter.toJson(writer, value.imagePinUrl2x)
    writer.name("image_pin_url_3x")
    nullableStringAdapter.toJson(writer, value.imagePinUrl3x)
    writer.name("image_map_url_2x")
    nullableStringAdapter.toJson(writer, value.imageMapUrl2x)
    writer.name("image_map_url_3x")
    nullableStringAdapter.toJson(writer, value.imageMapUrl3x)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CarModelJson)"
}
