/*
 * Immutable value implementation of Transport, holding an optional record id and a required title,
 * tags, line id and type. The constructor throws NullPointerException for any required value that
 * is null. equals compares against any Transport through its getters, hashCode folds all five
 * fields in order, and toString lists them. The nested Builder gathers properties with chained
 * setters, and build reports every missing required one at once before calling the parcelable
 * subclass constructor.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport;

import java.util.List;

abstract class $AutoValue_Transport extends Transport {

  final String recordId;

  final String title;

  final List<String> tags;

  /**
   * Private, unlike the other fields, so subclasses reach it only through getLineId, which unlike
   * the other getters is not final.
   */
  private final String lineId;

  final Type type;

  $AutoValue_Transport(
      String recordId,
      String title,
      List<String> tags,
      String lineId,
      Type type) {
    this.recordId = recordId;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (tags == null) {
      throw new NullPointerException("Null tags");
    }
    this.tags = tags;
    if (lineId == null) {
      throw new NullPointerException("Null lineId");
    }
    this.lineId = lineId;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public final String getRecordId() {
    return recordId;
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
  public String getLineId() {
    return lineId;
  }

  @Override
  public final Type getType() {
    return type;
  }

  @Override
  public String toString() {
    return "Transport{"
        + "recordId=" + recordId + ", "
        + "title=" + title + ", "
        + "tags=" + tags + ", "
        + "lineId=" + lineId + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Transport) {
      Transport that = (Transport) o;
      // Only recordId may be null, so it alone needs the null-safe comparison. Type is an enum, so
      // its equals amounts to an identity check.
      return (this.recordId == null ? that.getRecordId() == null : this.recordId.equals(that.getRecordId()))
           && (this.title.equals(that.getTitle()))
           && (this.tags.equals(that.getTags()))
           && (this.lineId.equals(that.getLineId()))
           && (this.type.equals(that.getType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-then-XOR fold as in Stop, one step per field in declaration order; a null
    // recordId contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (recordId == null) ? 0 : recordId.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= tags.hashCode();
    h$ *= 1000003;
    h$ ^= lineId.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    return h$;
  }

  /**
   * Unsynchronized accumulator in which null in any field means not yet set.
   */
  static final class Builder extends Transport.Builder {
    private String recordId;
    private String title;
    private List<String> tags;
    private String lineId;
    private Type type;
    Builder() {
    }
    @Override
    public final Transport.Builder setRecordId(String recordId) {
      this.recordId = recordId;
      return this;
    }
    @Override
    public final Transport.Builder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public final Transport.Builder setTags(List<String> tags) {
      this.tags = tags;
      return this;
    }
    @Override
    public final Transport.Builder setLineId(String lineId) {
      this.lineId = lineId;
      return this;
    }
    @Override
    public final Transport.Builder setType(Type type) {
      this.type = type;
      return this;
    }
    @Override
    public final Transport build() {
      // For example, a newBuilder with only title set throws "Missing required properties: lineId
      // type". A type that came back null from an unknown API name also fails here.
      String missing = "";
      if (title == null) {
        missing += " title";
      }
      if (tags == null) {
        missing += " tags";
      }
      if (lineId == null) {
        missing += " lineId";
      }
      if (type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Transport(
          this.recordId,
          this.title,
          this.tags,
          this.lineId,
          this.type);
    }
  }

}
