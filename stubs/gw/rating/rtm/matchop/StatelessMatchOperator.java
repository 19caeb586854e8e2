// Stand-in for the host platform's StatelessMatchOperator: only the members this code base calls.
package gw.rating.rtm.matchop;

import entity.KeyableBean;
import entity.RateTableColumn;
import entity.RateTableMatchOp;
import gw.api.database.Query;
import gw.lang.reflect.IType;
import gw.lang.reflect.features.PropertyReference;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;
import java.math.RoundingMode;
import java.util.List;
import typekey.RateTableDataType;

public class StatelessMatchOperator {
  public int ACCEPT_ALL_MAX;
  public int ACCEPT_ALL_MIN;

  public int compare(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return 0;
  }

  protected int compareMax(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return 0;
  }

  protected int compareMid(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return 0;
  }

  protected int compareMin(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return 0;
  }

  public void filter(Query<KeyableBean> query, Comparable<Object> arg) {
  }

  public List<OrderedPersistenceAdapter> filter(List<OrderedPersistenceAdapter> list, Comparable<Object> comparable, boolean b) {
    return null;
  }

  public int getArgIndex() {
    return 0;
  }

  public PropertyReference getColumnName() {
    return null;
  }

  public RateTableDataType getColumnType() {
    return null;
  }

  public IType getIntrinsicType() {
    return null;
  }

  public RateTableMatchOp getRateTableMatchOp() {
    return null;
  }

  protected RoundingMode getRounding(int paramIndex) {
    return null;
  }

  public Comparable<Object> getScore(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return null;
  }

  public List<RateTableColumn> getSortedParams() {
    return null;
  }

  public SubrangeMerger getSubrangeMerger(List<StatelessMatchOperator> list, int[] is, boolean b) {
    return null;
  }

  public void initConverter() {
  }

  public boolean isOrderDependent() {
    return false;
  }

  public boolean needsSubrangeMerge(boolean isNormalized) {
    return false;
  }
}
