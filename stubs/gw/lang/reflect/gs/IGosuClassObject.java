// Stand-in for the host platform's IGosuClassObject: only the members this code base calls.
package gw.lang.reflect.gs;

import entity.DiagRateflowParamRef;
import entity.PolicyLine;
import entity.RateTableMatchOp;
import gw.api.rating.ParallelRatingInfo;
import gw.api.rating.dtobased.data.EffDatedBaseDTO;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.Bundle;
import gw.rating.rtm.matchop.StatelessMatchOperator;
import java.util.List;

public interface IGosuClassObject {
  default DiagRateflowParamRef createDiagRatingWorksheetRef(PolicyLine line) {
    return null;
  }

  default Object createStatelessMatchOperator(RateTableMatchOp matchOp) {
    return null;
  }

  default IType getIntrinsicType() {
    return null;
  }

  default List<StatelessMatchOperator> getMatchOperators(Object o) {
    return null;
  }

  default ParallelRatingInfo.ThreadInfo getThreadInfo(EffDatedBaseDTO eddto) {
    return null;
  }

  default void run(Bundle param1) {
  }
}
