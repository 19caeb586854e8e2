package com.elnovio.pc.util;

import com.elnovio.pl.system.logging.PLLoggerCategory;

import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;

/**
 * The utility to handle {@link Optional instances}.
 */
public class Optionals {

  /**
   * Constructs the {@link Optional} from the {@code Supplier.get()}, wrapping any exception thrown by the supplier into
   * the empty {@code Optional}.
   *
   * @param valueSupplier the optional supplier to wrap.
   * @param <T>           the {@code Optional} item type.
   * @return the optional wrapping the value or an empty {@code Optional}, the exception has been thrown by the {@code
   * valueSupplier}.
   */
  public static <T> Optional<T> tryTo(Supplier<? extends T> valueSupplier) {
    // A null from the supplier gives an empty Optional, the same as a failure.
    try {
      return Optional.ofNullable(valueSupplier.get());
    } catch (Exception e) {
      // Only Exception is caught. Errors from the supplier still propagate.
      PLLoggerCategory.SERVER.warn("A problem occurred while getting value from supplier.", e);
      return Optional.empty();
    }
  }

  /**
   * Creates a non-empty {@code Optional} from a first non-empty {@code Optional} supplied by a passed supplier or an
   * empty {@code Optional}, if there is no such non-empty {@code Optional} among those supplied.
   *
   * @param optionals  the suppliers of {@code Optional} instances to check for a non-empty {@code Optional}.
   * @param <T>        the {@code Optional} item type.
   * @return a non-empty {@code Optional}, if some of the passed suppliers provides a non-empty {@code Optional},
   * otherwise an empty {@code Optional}.
   */
  public static <T> Optional<T> firstPresent(Supplier<Optional<T>>... optionals) {
    // The stream is lazy, so suppliers after the first present result are never called. With no
    // suppliers the result is empty.
    return Stream.of(optionals)
        .map(Supplier::get)
        .filter(Optional::isPresent)
        .findFirst()
        .orElse(Optional.empty());
  }

}
