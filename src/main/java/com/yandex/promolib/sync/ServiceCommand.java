/*
 * Base for commands that are set up through chained setters and then run. setContext and
 * setCommandData store the Android context and a Bundle, and invokeCommand only asserts that both
 * are present, so subclasses call super first.
 */
package com.yandex.promolib.sync;

import android.content.Context;
import android.os.Bundle;

public abstract class ServiceCommand implements Commandable {
  protected Context mCtx = null;

  protected Bundle mCommandData = new Bundle();


  @Override
  public void invokeCommand() {
    assert (mCtx != null);
    assert (mCommandData != null);
  }

  @Override
  public Commandable setCommandData(Object data) {
    // Casts to Bundle, so an argument of any other type throws ClassCastException.
    return setCommandData((Bundle) data);
  }

  public Commandable setCommandData(Bundle data) {
    mCommandData = data;
    return this;
  }

  public ServiceCommand setContext(Context ctx) {
    mCtx = ctx;
    return this;
  }

}
