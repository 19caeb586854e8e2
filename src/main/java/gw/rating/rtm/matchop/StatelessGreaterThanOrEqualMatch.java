/*
 * Matches rows whose stored value at the argument index is at most the argument, so the argument
 * is greater than or equal to it. Only the max side does the check: compareMid reuses compareMax
 * and compareMin accepts everything. compare first lets a null stored value through as a match.
 * The raw stored value serves as the score. The database filter applies the same relation as a
 * column <= argument condition.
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

public class StatelessGreaterThanOrEqualMatch extends StatelessMatchOperator implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public StatelessGreaterThanOrEqualMatch(RateTableMatchOp matchOp) {
    super(matchOp);
  }

  @Override
  public boolean needsSubrangeMerge(boolean isNormalized) {
    return true;
  }

  @Override
  public boolean isOrderDependent() {
    return true;
  }

  @Override
  protected int compareMax(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    // A stored value of 5 with argument 7 gives 0 (match), and a stored value of 9 gives 1 (beyond
    // the maximum).
    return (bean.get(getArgIndex()).compareTo(arg) <= 0) ? 0 : 1;
  }

  @Override
  protected int compareMin(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return ACCEPT_ALL_MIN;
  }

  @Override
  protected int compareMid(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return compareMax(bean, arg);
  }

  @Override
  public int compare(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    // Checking for null first avoids calling compareTo on a null stored value; a null stored value
    // counts as a match.
    return bean.get(getArgIndex()) == null ? 0 : compareMax(bean, arg);
  }

  @Override
  public Comparable<Object> getScore(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    // The score is the stored value unchanged, while the less-than-or-equal form wraps it in
    // ReverseComparable.
    return bean.get(getArgIndex());
  }

  @Override
  public void filter(Query<KeyableBean> query, Comparable<Object> arg) {
    if (query == null) {
      throw new NullPointerException();
    }
    GWISimpleQueryBuilderCoreEnhancement.compare(query, getColumnName(), Relop.LessThanOrEquals, arg);
  }

  @Override
  protected RoundingMode getRounding(int paramIndex) {
    return RoundingMode.FLOOR;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  {
    // Runs after the superclass constructor for this class and for StatelessGreaterThanMatch,
    // which therefore needs no call of its own.
    initConverter();
  }

}
