// Stand-in for the host platform's Pair: an immutable pair of two values.
package gw.util;

import java.util.Objects;

public class Pair<T, U> {
  private final T _first;
  private final U _second;

  public Pair(T first, U second) {
    _first = first;
    _second = second;
  }

  public static <T, U> Pair<T, U> make(T first, U second) {
    return new Pair<T, U>(first, second);
  }

  public T getFirst() {
    return _first;
  }

  public U getSecond() {
    return _second;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Pair)) {
      return false;
    }
    Pair<?, ?> other = (Pair<?, ?>) o;
    return Objects.equals(_first, other._first) && Objects.equals(_second, other._second);
  }

  @Override
  public int hashCode() {
    return Objects.hash(_first, _second);
  }

  @Override
  public String toString() {
    return "(" + _first + ", " + _second + ")";
  }
}
