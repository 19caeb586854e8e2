package com.elnovio.pc.util;

/**
 * Consumer that is allowed to throw an exception.
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {

  /**
   * Performs this operation on the given argument.
   *
   * @param value the input argument
   */
  void accept(T value) throws Exception;

}
