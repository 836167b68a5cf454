package com.yandex.pulse.histogram;

public interface SampleCountIterator {
  boolean atEnd();

  void next();

  // Get the sample and count at current position.
  // Requires: !atEnd();

  int getMin(); // inclusive min
  /**
   * Long, so a bucket whose min is Integer.MAX_VALUE can report an end one past it.
   */
  long getMax(); // exclusive max
  int getCount();

  boolean isOverflow();

  // Returns raw flags.
  int getFlags();
}
