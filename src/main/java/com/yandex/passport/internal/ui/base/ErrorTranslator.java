/*
 * Describes one back-stack step: a factory that makes the fragment, its tag, whether it joins the
 * back stack, and a TransitionType code, plus a parent that can be set once. An entry with no
 * factory marks a pop rather than a new screen.
 */
package com.yandex.passport.internal.ui.base;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Callable;

public final class ErrorTranslator {
  final String tag;
  final boolean addToBackStack;
  final int transition;
  private final Callable<Fragment> fragmentFactory;
  ErrorTranslator parent;

  public static ErrorTranslator popBackEntry() {
    // Pop entries take the default FORWARD transition and never join the back stack.
    return new ErrorTranslator(null, "pop_back", false);
  }

  public ErrorTranslator(Callable<Fragment> fragmentFactory, String tag, boolean addToBackStack, int transitionType) {
    this.fragmentFactory = fragmentFactory;
    this.tag = tag;
    this.addToBackStack = addToBackStack;
    transition = transitionType;
  }

  public ErrorTranslator(Callable<Fragment> fragmentFactory, String tag, boolean addToBackStack) {
    this(fragmentFactory, tag, addToBackStack, TransitionType.FORWARD);
  }

  public final boolean isPopEntry() {
    return fragmentFactory == null;
  }

  public final Fragment createFragment() {
    try {
      // Precondition: isPopEntry is false; with a null factory the call fails, and that failure
      // also surfaces as IllegalStateException.
      return fragmentFactory.call();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public final ErrorTranslator setParent(ErrorTranslator parent) {
    // A parent can be set only once; once one is set, any later call throws, even with the same
    // parent.
    if (this.parent != null) {
      throw new IllegalStateException("Overriding parent not supported");
    }
    this.parent = parent;
    return this;
  }

  public static final class TransitionType {

    public static final int FORWARD = 1;
    public static final int BACKWARD = 2;
    public static final int REPLACE = 3;
    public static final int SLIDE = 4;
    public static final int FADE = 5;
    private static final int[] VALUES = {FORWARD, BACKWARD, REPLACE, SLIDE, FADE};

    public static int[] values() {
      // A copy is returned so callers cannot change the shared array.
      return VALUES.clone();
    }

    protected TransitionType() {

    }
  }
}
