// Stand-in for the host platform's Pair: only the members this code base calls.
package gw.util;

import entity.EffDated;
import entity.KeyableBean;

public class Pair<T, U> {
  public Pair(Object o1, Object o2) {
  }

  public static Pair<EffDated, Boolean> make(Object o1, Object o2) {
    return null;
  }

  public EffDated getFirst() {
    return null;
  }

  public KeyableBean getSecond() {
    return null;
  }
}
