package com.obsania.nyquistcalculator.util;

/**
 * A value that may be absent (null).
 */
public final class NullableValue<T> {

  private final T value;

  private NullableValue(final T value) {
    this.value = value;
  }

  /**
   * Takes null for an absent value.
   */
  public static <T> NullableValue<T> of(final T value) {
    return new NullableValue<T>(value);
  }

  public boolean isPresent() {
    return this.value != null;
  }

  /**
   * Returns null when absent rather than throwing, so check isPresent first.
   */
  public T get() {
    return this.value;
  }
}
