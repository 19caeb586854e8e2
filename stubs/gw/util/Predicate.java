// Stand-in for the host platform's Predicate: only the members this code base calls.
package gw.util;

import entity.EffDated;
import entity.KeyableBean;
import entity.PolicyContactRole;
import entity.PolicyPeriod;
import gw.api.archiving.upgrade.IArchivedEntity;
import gw.lang.reflect.IType;

public interface Predicate<T> {
  Object apply(Object o);

  default boolean evaluate(EffDated o) {
    return false;
  }

  default boolean evaluate(KeyableBean arg0) {
    return false;
  }

  default boolean evaluate(PolicyContactRole pcr) {
    return false;
  }

  default boolean evaluate(PolicyPeriod period) {
    return false;
  }

  default boolean evaluate(IArchivedEntity archivedEffDatedEntity) {
    return false;
  }

  default IType getIntrinsicType() {
    return null;
  }
}
