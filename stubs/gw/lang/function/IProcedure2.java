// Stand-in for the host platform's IProcedure2: only the members this code base calls.
package gw.lang.function;

import entity.KeyableBean;

public class IProcedure2 {
  public void invoke(Object o, KeyableBean keyableBean) {
  }
}
