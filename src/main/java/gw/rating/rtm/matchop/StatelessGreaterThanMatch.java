/*
 * Strict form of the greater-than-or-equal match: it inherits scoring, null handling and subrange
 * merging. A row whose stored value equals the argument no longer matches, the query filter uses a
 * strict less-than, and rounding goes up instead of down.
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

public class StatelessGreaterThanMatch extends StatelessGreaterThanOrEqualMatch implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public StatelessGreaterThanMatch(RateTableMatchOp matchOp) {
    super(matchOp);
  }

  @Override
  protected int compareMax(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    // A stored value of 10 with argument 10 now gives 1 (no match), where the parent's <= test
    // gives 0.
    return (bean.get(getArgIndex()).compareTo(arg) < 0) ? 0 : 1;
  }

  @Override
  public void filter(Query<KeyableBean> query, Comparable<Object> arg) {
    if (query == null) {
      throw new NullPointerException();
    }
    // Keeps only rows whose column is strictly below the argument.
    GWISimpleQueryBuilderCoreEnhancement.compare(query, getColumnName(), Relop.LessThan, arg);
  }

  @Override
  protected RoundingMode getRounding(int paramIndex) {
    // CEILING replaces the parent's FLOOR.
    return RoundingMode.CEILING;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
