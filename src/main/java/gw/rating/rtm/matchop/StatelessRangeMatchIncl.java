/*
 * Tests a row's minimum and maximum against the argument: compareMin answers 1 when the minimum is
 * above the argument and compareMax answers -1 when the maximum is below it, so only a range that
 * contains the argument gets 0. The database filter applies the same two tests to the op's two
 * parameter columns, and the subrange merger then keeps the row with the highest minimum among
 * those left.
 */
package gw.rating.rtm.matchop;

import entity.KeyableBean;
import entity.RateTableMatchOp;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;

/**
 * Matches rows whose range, held in two columns (minimum, maximum), contains the argument with
 * both bounds included. A null bound leaves that side open. Of overlapping ranges the one with
 * the highest minimum, the closest one, wins.
 */
public class StatelessRangeMatchIncl extends StatelessMatchOperator implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public StatelessRangeMatchIncl(RateTableMatchOp matchOp) {
    super(matchOp);
    initConverter();
  }

  protected Comparable<Object> getMin(OrderedPersistenceAdapter bean) {
    Comparable<Object> value = bean.get(getArgIndex());
    // A CompoundParam carries both bounds; any other value serves as both minimum and maximum, so
    // the range collapses to that single value.
    return value instanceof CompoundParam ? ((CompoundParam) value).getFirst() : value;
  }

  protected Comparable<Object> getMax(OrderedPersistenceAdapter bean) {
    Comparable<Object> value = bean.get(getArgIndex());
    return value instanceof CompoundParam ? ((CompoundParam) value).getSecond() : value;
  }

  @Override
  protected int compareMin(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    Comparable<Object> min = getMin(bean);
    // Example: for a row from 10 to 20 and argument 5, the minimum 10 is above the argument, so 1
    // marks the row as lying above it.
    return min == null || min.compareTo(arg) <= 0 ? 0 : 1;
  }

  @Override
  protected int compareMax(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    Comparable<Object> max = getMax(bean);
    return max == null || max.compareTo(arg) >= 0 ? 0 : -1;
  }

  @Override
  public Comparable<Object> getScore(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    // A wildcard row scores null, the lowest score; otherwise the minimum is the score, so for
    // argument 15 a row from 10 to 20 (score 10) loses to a row from 12 to 18 (score 12). A null
    // minimum also scores null.
    return bean.get(getArgIndex()) == null ? null : getMin(bean);
  }

  /**
   * Overlapping ranges can all contain the argument, so a merger is needed to reduce them to the
   * closest ones.
   */
  @Override
  public boolean needsSubrangeMerge(boolean isNormalized) {
    return true;
  }

  @Override
  public void filter(Query<KeyableBean> query, Comparable<Object> arg) {
    if (query == null) {
      throw new NullPointerException();
    }
    query.or((Restriction<KeyableBean> restriction) -> {
      GWISimpleQueryBuilderCoreEnhancement.compare(restriction, getColumnName(0), Relop.Equals, null);
      GWISimpleQueryBuilderCoreEnhancement.compare(restriction, getColumnName(0), Relop.LessThanOrEquals, arg);
    });
    query.or((Restriction<KeyableBean> restriction) -> {
      GWISimpleQueryBuilderCoreEnhancement.compare(restriction, getColumnName(1), Relop.Equals, null);
      GWISimpleQueryBuilderCoreEnhancement.compare(restriction, getColumnName(1), Relop.GreaterThanOrEquals, arg);
    });
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
