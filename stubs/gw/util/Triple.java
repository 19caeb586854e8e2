// Stand-in for the host platform's Triple: only the members this code base calls.
package gw.util;

import java.util.Objects;

public class Triple<T, U, V> {
  private final T _first;
  private final U _second;
  private final V _third;

  public Triple(T first, U second, V third) {
    _first = first;
    _second = second;
    _third = third;
  }

  public T getFirst() {
    return _first;
  }

  public U getSecond() {
    return _second;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Triple)) {
      return false;
    }
    Triple<?, ?, ?> other = (Triple<?, ?, ?>) o;
    return Objects.equals(_first, other._first) && Objects.equals(_second, other._second) && Objects.equals(_third, other._third);
  }

  @Override
  public int hashCode() {
    return Objects.hash(_first, _second, _third);
  }
}
