// Stand-in for the host platform's Key: only the members this code base calls.
package gw.pl.persistence.core;

import gw.entity.IEntityType;
import java.util.Objects;

public class Key implements Comparable<Key> {
  private final IEntityType _type;
  private final Long _value;

  public Key(IEntityType type, Long value) {
    _type = type;
    _value = value;
  }

  @Override
  public int compareTo(Key key) {
    return Long.compare(_value, key._value);
  }

  public IEntityType getRootType() {
    return _type == null ? null : _type.getRootType();
  }

  public IEntityType getType() {
    return _type;
  }

  public Long getValue() {
    return _value;
  }

  /** Keys of beans not yet committed are negative. */
  public boolean isTemporary() {
    return _value != null && _value < 0;
  }

  /** The store hands out each key value once, so keys are equal when their values are. */
  @Override
  public boolean equals(Object o) {
    return o instanceof Key && Objects.equals(_value, ((Key) o)._value);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(_value);
  }

  @Override
  public String toString() {
    return String.valueOf(_value);
  }
}
