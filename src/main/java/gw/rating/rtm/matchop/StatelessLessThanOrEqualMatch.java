/*
 * Matches rows whose stored value at the argument index is at least the argument, so the argument
 * is less than or equal to it. This mirrors the greater-than-or-equal form: compareMax accepts
 * all, and compareMin and compareMid do the check, returning -1 on a miss. compare lets a null
 * stored value match without comparing. getScore wraps the stored value in ReverseComparable. The
 * query filter applies the same relation as a column >= argument condition.
 */
package gw.rating.rtm.matchop;

import entity.KeyableBean;
import entity.RateTableMatchOp;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;

import java.math.RoundingMode;

public class StatelessLessThanOrEqualMatch extends StatelessMatchOperator implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public StatelessLessThanOrEqualMatch(RateTableMatchOp matchOp) {
    super(matchOp);
    // The converter is set up in the constructor, after the superclass constructor has run.
    initConverter();
  }

  @Override
  protected int compareMax(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return ACCEPT_ALL_MAX;
  }

  @Override
  protected int compareMin(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    // A stored value of 8 with argument 5 gives 0 (match), and a stored value of 3 gives -1.
    return bean.get(getArgIndex()).compareTo(arg) >= 0 ? 0 : -1;
  }
  @Override
  protected int compareMid(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return compareMin(bean, arg);
  }
  
  @Override
  public int compare(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    // The null check comes first because compareMin calls compareTo on the stored value.
    return bean.get(getArgIndex()) == null ? 0 : compareMin(bean, arg);
  }

  @Override
  public Comparable<Object> getScore(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    // The resolver takes a method reference, so the Comparable<Object> type is looked up only when
    // it is first needed.
    return new ReverseComparable(new LazyTypeResolver(this::comparableObjectType), bean.get(getArgIndex()));
  }

  @Override
  public void filter(Query<KeyableBean> query, Comparable<Object> arg) {
    if (query == null) {
      throw new NullPointerException();
    }
    GWISimpleQueryBuilderCoreEnhancement.compare(query, getColumnName(), Relop.GreaterThanOrEquals, arg);
  }

  @Override
  protected RoundingMode getRounding(int paramIndex) {
    // Rounds up, opposite to the greater-than-or-equal form's FLOOR.
    return RoundingMode.CEILING;
  }

  private IType comparableObjectType() {
    // Builds Comparable parameterized by Object, the element type given to the score wrapper.
    return TypeSystem.getByFullName("java.lang.Comparable", "_default_").getParameterizedType(TypeSystem.get(Object.class));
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
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
