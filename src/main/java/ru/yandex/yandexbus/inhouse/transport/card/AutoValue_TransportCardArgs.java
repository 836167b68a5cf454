/*
 * Immutable holder of a transport model and two analytics source values, all required, with
 * toString, equals and hashCode over exactly those three fields.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.utils.analytics.M;

final class AutoValue_TransportCardArgs extends TransportCardArgs {

  private final TransportModel transportModel;

  private final M.MapOpenTransportViewSource source;

  private final M.MapShowTransportCardSource showSource;

  AutoValue_TransportCardArgs(
      TransportModel transportModel,
      M.MapOpenTransportViewSource source,
      M.MapShowTransportCardSource showSource) {
    // Rejecting nulls here lets equals and hashCode call methods on the fields without null
    // checks.
    if (transportModel == null) {
      throw new NullPointerException("Null transportModel");
    }
    this.transportModel = transportModel;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    if (showSource == null) {
      throw new NullPointerException("Null showSource");
    }
    this.showSource = showSource;
  }

  @Override
  public TransportModel getTransportModel() {
    return transportModel;
  }

  @Override
  public M.MapOpenTransportViewSource getSource() {
    return source;
  }

  @Override
  public M.MapShowTransportCardSource getShowSource() {
    return showSource;
  }

  @Override
  public String toString() {
    return "TransportCardArgs{"
        + "transportModel=" + transportModel
        + ", source=" + source
        + ", showSource=" + showSource
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any TransportCardArgs through its getters, not only against instances of
    // this class.
    if (o instanceof TransportCardArgs) {
      TransportCardArgs that = (TransportCardArgs) o;
      return (this.transportModel.equals(that.getTransportModel()))
           && (this.source.equals(that.getSource()))
           && (this.showSource.equals(that.getShowSource()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field is mixed in by multiplying by 1000003 and XOR-ing in its hash,
    // with int overflow wrapping. After the first field, h is 1000003 ^ transportModel.hashCode(),
    // and changing the field order changes the result.
    int h = 1;
    h *= 1000003;
    h ^= transportModel.hashCode();
    h *= 1000003;
    h ^= source.hashCode();
    h *= 1000003;
    h ^= showSource.hashCode();
    return h;
  }

}
