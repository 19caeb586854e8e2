// Stand-in for the host platform's IBlock: only the members this code base calls.
package gw.lang.function;

import com.google.gdata.util.common.base.Pair;
import gw.api.logicalmatch.AnonymousBeanKey;
import gw.rating.flow.domain.CalcRoutine;

public interface IBlock {
  default void invokeWithArgs() {
  }

  default Object invokeWithArgs(Object[] os) {
    return null;
  }

  default CalcRoutine invokeWithArgs(Pair<Boolean, AnonymousBeanKey> pair, CalcRoutine calcRoutine) {
    return null;
  }
}
