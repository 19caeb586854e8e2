// Stand-in for the host platform's Key: only the members this code base calls.
package gw.pl.persistence.core;

import gw.entity.IEntityType;

public class Key {
  public Key(IEntityType iEntityType, Long longValue) {
  }

  public int compareTo(Key key) {
    return 0;
  }

  public Object getRootType() {
    return null;
  }

  public IEntityType getType() {
    return null;
  }

  public Long getValue() {
    return null;
  }

  public boolean isTemporary() {
    return false;
  }
}
