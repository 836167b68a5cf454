/*
 * Immutable value implementation of Stop. The constructor rejects a null stopId, tags or children
 * and accepts a null recordId or title. The getters return the stored fields, and equals, hashCode
 * and toString cover all seven properties. The nested Builder collects properties through chained
 * setters, checks in build that each required one is set, and passes them to the parcelable
 * subclass constructor. Build and the constructor therefore enforce the same non-null rules, and
 * equality is checked against any Stop through its getters.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop;

import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport;

abstract class $AutoValue_Stop extends Stop {

  /**
   * May be null, like title, so equals and hashCode guard both with null checks.
   */
  final String recordId;

  final String stopId;

  final String title;

  final List<String> tags;

  final double latitude;

  final double longitude;

  final List<Transport> children;

  $AutoValue_Stop(
      String recordId,
      String stopId,
      String title,
      List<String> tags,
      double latitude,
      double longitude,
      List<Transport> children) {
    this.recordId = recordId;
    // Builder.build checks the same three required fields first, so a stop made through the
    // builder never reaches these throws; a parcel holding a null stopId would.
    if (stopId == null) {
      throw new NullPointerException("Null stopId");
    }
    this.stopId = stopId;
    this.title = title;
    if (tags == null) {
      throw new NullPointerException("Null tags");
    }
    this.tags = tags;
    this.latitude = latitude;
    this.longitude = longitude;
    if (children == null) {
      throw new NullPointerException("Null children");
    }
    this.children = children;
  }

  @Override
  public final String getRecordId() {
    return recordId;
  }

  @Override
  public final String getStopId() {
    return stopId;
  }

  @Override
  public final String getTitle() {
    return title;
  }

  @Override
  public final List<String> getTags() {
    return tags;
  }

  @Override
  public final double getLatitude() {
    return latitude;
  }

  @Override
  public final double getLongitude() {
    return longitude;
  }

  @Override
  public final List<Transport> getChildren() {
    return children;
  }

  @Override
  public String toString() {
    return "Stop{"
        + "recordId=" + recordId + ", "
        + "stopId=" + stopId + ", "
        + "title=" + title + ", "
        + "tags=" + tags + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "children=" + children
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Stop) {
      Stop that = (Stop) o;
      // Nullable fields use a null-safe comparison, while required ones call equals directly
      // because the constructor guarantees they are non-null. Doubles compare by bit pattern, so
      // two stops at latitude NaN are equal, but 0.0 and -0.0 are not.
      return (this.recordId == null ? that.getRecordId() == null : this.recordId.equals(that.getRecordId()))
           && (this.stopId.equals(that.getStopId()))
           && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
           && (this.tags.equals(that.getTags()))
           && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude()))
           && (this.children.equals(that.getChildren()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in declaration order: multiply the running value by a fixed constant, then
    // XOR in that field's hash, with null fields adding 0. Integer overflow simply wraps, which
    // does not matter for a hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (recordId == null) ? 0 : recordId.hashCode();
    h$ *= 1000003;
    h$ ^= stopId.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= tags.hashCode();
    h$ *= 1000003;
    // XOR of the high and low 32 bits of the bit pattern, cut to int by the compound assignment;
    // this matches Double.hashCode and agrees with the bitwise equals.
    h$ ^= (Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude);
    h$ *= 1000003;
    h$ ^= children.hashCode();
    return h$;
  }

  /**
   * Unsynchronized accumulator. Latitude and longitude are boxed so that null can mean never set,
   * which a primitive 0.0 could not express.
   */
  static final class Builder extends Stop.Builder {
    private String recordId;
    private String stopId;
    private String title;
    private List<String> tags;
    private Double latitude;
    private Double longitude;
    private List<Transport> children;
    Builder() {
    }
    /**
     * Starts from every property of an existing stop. The two lists are the source's own
     * references, not copies.
     */
    Builder(Stop source) {
      this.recordId = source.getRecordId();
      this.stopId = source.getStopId();
      this.title = source.getTitle();
      this.tags = source.getTags();
      // Autoboxes, so a builder made from a source always has both coordinates set.
      this.latitude = source.getLatitude();
      this.longitude = source.getLongitude();
      this.children = source.getChildren();
    }
    @Override
    public final Stop.Builder setRecordId(String recordId) {
      this.recordId = recordId;
      return this;
    }
    @Override
    public final Stop.Builder setStopId(String stopId) {
      this.stopId = stopId;
      return this;
    }
    @Override
    public final Stop.Builder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public final Stop.Builder setTags(List<String> tags) {
      this.tags = tags;
      return this;
    }
    @Override
    public final Stop.Builder setLatitude(double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public final Stop.Builder setLongitude(double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public final Stop.Builder setChildren(List<Transport> children) {
      this.children = children;
      return this;
    }
    @Override
    public final Stop build() {
      // Gathers every missing required property before throwing. For example, a newBuilder with
      // only stopId set fails with "Missing required properties: latitude longitude children",
      // because tags already has a default.
      String missing = "";
      if (stopId == null) {
        missing += " stopId";
      }
      if (tags == null) {
        missing += " tags";
      }
      if (latitude == null) {
        missing += " latitude";
      }
      if (longitude == null) {
        missing += " longitude";
      }
      if (children == null) {
        missing += " children";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the coordinates cannot throw here, because the checks above rule out null.
      return new AutoValue_Stop(
          this.recordId,
          this.stopId,
          this.title,
          this.tags,
          this.latitude,
          this.longitude,
          this.children);
    }
  }

}
