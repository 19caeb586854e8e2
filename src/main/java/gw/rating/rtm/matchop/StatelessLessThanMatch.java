/*
 * Strict form of the less-than-or-equal match: only the min check, the query filter and the
 * rounding differ, and everything else is inherited. A stored value equal to the argument no
 * longer matches.
 */
package gw.rating.rtm.matchop;

import entity.KeyableBean;
import entity.RateTableMatchOp;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;

import java.math.RoundingMode;

public class StatelessLessThanMatch extends StatelessLessThanOrEqualMatch implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public StatelessLessThanMatch(RateTableMatchOp matchOp) {
    super(matchOp);
  }

  @Override
  protected int compareMin(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    // A stored value of 10 with argument 10 now gives -1 (below the minimum), where the parent's
    // >= test gives 0.
    return bean.get(getArgIndex()).compareTo(arg) > 0 ? 0 : -1;
  }

  @Override
  protected RoundingMode getRounding(int paramIndex) {
    // FLOOR replaces the parent's CEILING.
    return RoundingMode.FLOOR;
  }

  /**
   * Overrides the parent's filter even without the annotation, keeping only rows whose column is
   * strictly above the argument.
   */
  public void filter(Query<KeyableBean> query, Comparable<Object> arg) {
    if (query == null) {
      throw new NullPointerException();
    }
    GWISimpleQueryBuilderCoreEnhancement.compare(query, getColumnName(), Relop.GreaterThan, arg);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
