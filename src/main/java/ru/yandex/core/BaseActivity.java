/*
 * An activity base that reports start, resume, pause and stop to CoreApplication's static hooks,
 * each after the framework's own handling. Subclasses inherit this reporting by extending it.
 */
package ru.yandex.core;

import android.app.Activity;

public class BaseActivity extends Activity {
  @Override
  protected void onPause() {
    super.onPause();
    CoreApplication.onActivityPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    CoreApplication.onActivityResume(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    CoreApplication.onActivityStart(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    CoreApplication.onActivityStop(this);
  }
}
