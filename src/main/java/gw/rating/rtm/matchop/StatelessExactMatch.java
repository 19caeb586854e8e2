/*
 * Selects rate table rows whose value for this operator equals the lookup argument, both when
 * filtering rows in memory and when narrowing a database query. compareMin flags rows below the
 * argument and compareMax flags rows above it, so only equal rows get 0 from both.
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

/**
 * Matches rows whose value equals the argument. An argument that cannot be held by the column
 * without rounding matches no row.
 */
public class StatelessExactMatch extends StatelessMatchOperator implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public StatelessExactMatch(RateTableMatchOp matchOp) {
    super(matchOp);
    initConverter();
  }

  @Override
  protected int compareMin(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return bean.get(getArgIndex()).compareTo(arg) < 0 ? -1 : 0;
  }

  @Override
  protected int compareMax(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return bean.get(getArgIndex()).compareTo(arg) > 0 ? 1 : 0;
  }

  @Override
  public void filter(Query<KeyableBean> query, Comparable<Object> arg) {
    if (query == null) {
      throw new NullPointerException();
    }
    // Pushes the equality test into the query, so the database returns only rows that hold exactly
    // the converted argument.
    GWISimpleQueryBuilderCoreEnhancement.compare(query, getColumnName(), Relop.Equals, arg);
  }

  /**
   * Exact matching asks for no rounding: with UNNECESSARY, any conversion that would have to drop
   * digits cannot succeed.
   */
  @Override
  protected RoundingMode getRounding(int paramIndex) {
    return RoundingMode.UNNECESSARY;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
