/*
 * Copies the presenter's four saved-state fields into an Android Bundle and back through Icepick's
 * helper, so a recreated presenter resumes with its time limit, pending time request id, init flag
 * and last loaded blocks. save and restore must use the same keys and the same typed helper call
 * for each field, or restored values come back wrong or missing.
 */
package ru.yandex.yandexbus.inhouse.route.variants;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;

public class EtaRouteVariantsPresenter$$Icepick<T extends EtaRouteVariantsPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper HELPER = new Injector.Helper("ru.yandex.yandexbus.inhouse.route.variants.EtaRouteVariantsPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fields keep their initializers, such as
    // timeRequestID at -1 and an empty latestBlocks.
    if (state == null) {
      return;
    }
    target.timeLimitation = (TimeLimitation) HELPER.getParcelable(state, "timeLimitation");
    target.timeRequestID = HELPER.getInt(state, "timeRequestID");
    target.init = HELPER.getBoolean(state, "init");
    target.latestBlocks = (ArrayList) HELPER.getSerializable(state, "latestBlocks");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putParcelable(state, "timeLimitation", target.timeLimitation);
    HELPER.putInt(state, "timeRequestID", target.timeRequestID);
    HELPER.putBoolean(state, "init", target.init);
    HELPER.putSerializable(state, "latestBlocks", target.latestBlocks);
  }
}
