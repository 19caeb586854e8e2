// Stand-in for the host platform's GWKeyableBeanCoreEnhancement: only the members this code base calls.
package gw.entity;

import entity.KeyableBean;

public class GWKeyableBeanCoreEnhancement {
  public static KeyableBean copy(Object o) {
    return entity.StandInBeanCopy.copy(o);
  }
}
