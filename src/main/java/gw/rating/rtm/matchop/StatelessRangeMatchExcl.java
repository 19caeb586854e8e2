/*
 * Narrows the inclusive range match so that a row's maximum bound no longer matches itself, while
 * a null bound still leaves that side open. The minimum test, the score and the need for subrange
 * merging all come from the inclusive parent; only the maximum test and the query differ.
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
 * Range match whose maximum is excluded: the row matches when minimum <= argument < maximum.
 */
public class StatelessRangeMatchExcl extends StatelessRangeMatchIncl implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public StatelessRangeMatchExcl(RateTableMatchOp matchOp) {
    super(matchOp);
  }

  @Override
  protected int compareMax(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    Comparable<Object> max = getMax(bean);
    // For a row from 10 to 20, argument 20 gives max.compareTo(arg) = 0, which is not greater, so
    // -1 marks the row as lying below the argument.
    return max == null || max.compareTo(arg) > 0 ? 0 : -1;
  }

  @Override
  public void filter(Query<KeyableBean> query, Comparable<Object> arg) {
    if (query == null) {
      throw new NullPointerException();
    }
    // The first block mirrors the inclusive minimum test: the minimum is null or at most the
    // argument.
    query.or((Restriction<KeyableBean> restriction) -> {
      GWISimpleQueryBuilderCoreEnhancement.compare(restriction, getColumnName(0), Relop.Equals, null);
      GWISimpleQueryBuilderCoreEnhancement.compare(restriction, getColumnName(0), Relop.LessThanOrEquals, arg);
    });
    // The second block uses a strict GreaterThan where the parent uses GreaterThanOrEquals, so a
    // row whose maximum equals the argument is left out.
    query.or((Restriction<KeyableBean> restriction) -> {
      GWISimpleQueryBuilderCoreEnhancement.compare(restriction, getColumnName(1), Relop.Equals, null);
      GWISimpleQueryBuilderCoreEnhancement.compare(restriction, getColumnName(1), Relop.GreaterThan, arg);
    });
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
