/*
 * Immutable value implementation of Stop holding ten properties, built only through its nested
 * Builder. The Builder collects values through chained setters, and build checks that every
 * property except estimated was set before calling the private constructor, so the @NonNull
 * accessors can return the fields directly. equals, hashCode and toString all cover the same ten
 * properties, with estimated as the only one that may be null.
 */
package ru.yandex.yandexbus.inhouse.transport.card.items;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Type;

final  class AutoValue_Stop extends Stop {

  private final String id;
  private final String name;
  private final String estimated;
  private final Type type;
  private final Stop.StopType stopType;
  private final boolean isLocation;
  private final boolean isDirection;
  private final Point point;
  private final Hotspot hotspot;
  private final boolean isEstimatedRoute;

  /**
   * Private, so instances come only from Builder.build, which has already rejected nulls for all
   * fields but estimated.
   */
  private AutoValue_Stop(
      String id,
      String name,
      @Nullable String estimated,
      Type type,
      Stop.StopType stopType,
      boolean isLocation,
      boolean isDirection,
      Point point,
      Hotspot hotspot,
      boolean isEstimatedRoute) {
    this.id = id;
    this.name = name;
    this.estimated = estimated;
    this.type = type;
    this.stopType = stopType;
    this.isLocation = isLocation;
    this.isDirection = isDirection;
    this.point = point;
    this.hotspot = hotspot;
    this.isEstimatedRoute = isEstimatedRoute;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @NonNull
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String estimated() {
    return estimated;
  }

  @NonNull
  @Override
  public Type type() {
    return type;
  }

  @NonNull
  @Override
  public Stop.StopType stopType() {
    return stopType;
  }

  @Override
  public boolean isLocation() {
    return isLocation;
  }

  @Override
  public boolean isDirection() {
    return isDirection;
  }

  @NonNull
  @Override
  public Point point() {
    return point;
  }

  @NonNull
  @Override
  public Hotspot hotspot() {
    return hotspot;
  }

  @Override
  public boolean isEstimatedRoute() {
    return isEstimatedRoute;
  }

  @Override
  public String toString() {
    // Renders every property in declaration order, for example Stop{id=..., name=...,
    // estimated=null, ...} when no estimate was set.
    return "Stop{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "estimated=" + estimated + ", "
        + "type=" + type + ", "
        + "stopType=" + stopType + ", "
        + "isLocation=" + isLocation + ", "
        + "isDirection=" + isDirection + ", "
        + "point=" + point + ", "
        + "hotspot=" + hotspot + ", "
        + "isEstimatedRoute=" + isEstimatedRoute
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Stop, not just this class, and compares through the other object's accessors, so
    // another Stop implementation with equal property values counts as equal.
    if (o instanceof Stop) {
      Stop that = (Stop) o;
      // estimated is compared null-safely: two stops that both lack an estimate are equal, while
      // null against a value is not; the other fields are known non-null on this side.
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && ((this.estimated == null) ? (that.estimated() == null) : this.estimated.equals(that.estimated()))
           && (this.type.equals(that.type()))
           && (this.stopType.equals(that.stopType()))
           && (this.isLocation == that.isLocation())
           && (this.isDirection == that.isDirection())
           && (this.point.equals(that.point()))
           && (this.hotspot.equals(that.hotspot()))
           && (this.isEstimatedRoute == that.isEstimatedRoute());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals, multiplying the running hash by 1000003 before
    // XOR-ing in each field, so equal stops give equal hashes and field order affects the result.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    // A null estimate contributes 0, which matches the null-safe comparison in equals.
    h ^= (this.estimated == null) ? 0 : this.estimated.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.stopType.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= this.isLocation ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isDirection ? 1231 : 1237;
    h *= 1000003;
    h ^= this.point.hashCode();
    h *= 1000003;
    h ^= this.hotspot.hashCode();
    h *= 1000003;
    h ^= this.isEstimatedRoute ? 1231 : 1237;
    return h;
  }

  /**
   * Mutable collector: each setter stores its value and returns this for chaining, and calling a
   * setter again overwrites the earlier value.
   */
  static final class Builder extends Stop.Builder {
    private String id;
    private String name;
    private String estimated;
    private Type type;
    private Stop.StopType stopType;
    /**
     * Boxed Boolean rather than boolean, so build can tell a flag that was never set (null) from
     * one set to false.
     */
    private Boolean isLocation;
    private Boolean isDirection;
    private Point point;
    private Hotspot hotspot;
    private Boolean isEstimatedRoute;
    Builder() {
    }
    @Override
    public Stop.Builder setId(String id) {
      this.id = id;
      return this;
    }
    @Override
    public Stop.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Stop.Builder setEstimated(@Nullable String estimated) {
      this.estimated = estimated;
      return this;
    }
    @Override
    public Stop.Builder setType(Type type) {
      this.type = type;
      return this;
    }
    @Override
    public Stop.Builder setStopType(Stop.StopType stopType) {
      this.stopType = stopType;
      return this;
    }
    @Override
    public Stop.Builder setIsLocation(boolean isLocation) {
      this.isLocation = isLocation;
      return this;
    }
    @Override
    public Stop.Builder setIsDirection(boolean isDirection) {
      this.isDirection = isDirection;
      return this;
    }
    @Override
    public Stop.Builder setPoint(Point point) {
      this.point = point;
      return this;
    }
    @Override
    public Stop.Builder setHotspot(Hotspot hotspot) {
      this.hotspot = hotspot;
      return this;
    }
    @Override
    public Stop.Builder setIsEstimatedRoute(boolean isEstimatedRoute) {
      this.isEstimatedRoute = isEstimatedRoute;
      return this;
    }
    @Override
    public Stop build() {
      // Collects the name of each unset required property. For example, a builder missing id and
      // point ends with " id point", and build throws "Missing required properties: id point".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.stopType == null) {
        missing += " stopType";
      }
      if (this.isLocation == null) {
        missing += " isLocation";
      }
      if (this.isDirection == null) {
        missing += " isDirection";
      }
      if (this.point == null) {
        missing += " point";
      }
      if (this.hotspot == null) {
        missing += " hotspot";
      }
      if (this.isEstimatedRoute == null) {
        missing += " isEstimatedRoute";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed flags unbox here; the checks above guarantee none is null.
      return new AutoValue_Stop(
          this.id,
          this.name,
          this.estimated,
          this.type,
          this.stopType,
          this.isLocation,
          this.isDirection,
          this.point,
          this.hotspot,
          this.isEstimatedRoute);
    }
  }

}
