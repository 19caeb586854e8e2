/*
 * Matches rows whose value is a leading part of the argument's text and prefers the longest such
 * value. The database query lists every prefix of the argument, and the row test accepts a row
 * when the argument starts with the row's value. The score is the value's length, so the row that
 * shares the most leading characters scores highest.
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

/**
 * Matches rows whose string value starts the argument (for example row "941" for argument
 * "94110"); the longest such value wins.
 */
public class StatelessLongestSubstringMatch extends StatelessMatchOperator implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public StatelessLongestSubstringMatch(RateTableMatchOp matchOp) {
    super(matchOp);
    initConverter();
  }

  /**
   * A row whose value does not begin the argument reports -1, meaning it lies below; every other
   * row matches, because the max side accepts all rows.
   */
  @Override
  protected int compareMin(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return arg.toString().startsWith(bean.get(getArgIndex()).toString()) ? 0 : -1;
  }

  @Override
  protected int compareMax(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return ACCEPT_ALL_MAX;
  }

  @Override
  public Comparable<Object> getScore(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    Comparable<Object> value = bean.get(getArgIndex());
    // Scoring is by length: for argument 94110, rows 9, 941 and 9411 score 1, 3 and 4, so 9411
    // wins.
    return value == null ? null : (Comparable<Object>) (Comparable) Integer.valueOf(value.toString().length());
  }

  @Override
  public boolean isOrderDependent() {
    return true;
  }

  @Override
  public boolean needsSubrangeMerge(boolean isNormalized) {
    return true;
  }

  @Override
  public void filter(Query<KeyableBean> query, Comparable<Object> arg) {
    if (query == null) {
      throw new NullPointerException();
    }
    // Every prefix of the argument is a candidate value.
    String s = arg == null ? "" : arg.toString();
    // For argument 941 the list is 9, 94, 941; a null argument gives an empty list.
    Object[] prefixes = new Object[s.length()];
    for (int i = 1; i <= s.length(); i++) {
      prefixes[i - 1] = s.substring(0, i);
    }
    GWISimpleQueryBuilderCoreEnhancement.compareIn(query, getColumnName(), prefixes);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
