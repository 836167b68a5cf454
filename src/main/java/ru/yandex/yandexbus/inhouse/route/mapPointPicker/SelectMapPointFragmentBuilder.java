/*
 * Builds a SelectMapPointFragment whose arguments Bundle carries channelId, pointType and an
 * optional screen, and inject reads them back into the fragment's fields. The key strings written
 * by the constructor and setScreen must match the ones read in inject.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class SelectMapPointFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SelectMapPointFragmentBuilder(@NonNull Integer channelId, @NonNull PointType pointType) {
    // putInt unboxes channelId, so a null Integer throws a NullPointerException here.
    mArguments.putInt("channelId", channelId);
    mArguments.putSerializable("pointType", pointType);
  }

  public SelectMapPointFragmentBuilder setScreen(@NonNull Screen screen) {
    mArguments.putSerializable("screen", screen);
    return this;
  }

  /**
   * Copies the values from the fragment's arguments bundle into its fields.
   */
  public static final void inject(@NonNull SelectMapPointFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // screen is optional and is left untouched when its key is absent, while pointType and
    // channelId throw if their keys are missing.
    if (args != null && args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
    if (!args.containsKey("pointType")) {
      throw new IllegalStateException("required argument pointType is not set");
    }
    fragment.pointType = (PointType) args.getSerializable("pointType");
    // containsKey is checked first because getInt returns 0 for an absent key, which would look
    // the same as a real channel 0.
    if (!args.containsKey("channelId")) {
      throw new IllegalStateException("required argument channelId is not set");
    }
    fragment.channelId = (Integer) args.getInt("channelId");
  }

  @NonNull
  public SelectMapPointFragment build() {
    SelectMapPointFragment fragment = new SelectMapPointFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
