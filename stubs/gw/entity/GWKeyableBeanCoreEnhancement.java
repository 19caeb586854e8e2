// Stand-in for the host platform's GWKeyableBeanCoreEnhancement: only the members this code base calls.
package gw.entity;

import entity.KeyableBean;
import entity.StandInBeans;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class GWKeyableBeanCoreEnhancement {
  /** A new bean in the bean's bundle with the bean's property values, under its own ID and public ID. */
  public static KeyableBean copy(Object o) {
    return entity.StandInBeanCopy.copy(o);
  }
}
