// Stand-in for the host platform's RateTableCell: only the members this code base calls.
package gw.rating.rtm.domain.table;

import entity.RateTableColumn;
import entity.RateTableMatchOp;
import gw.rating.rtm.domain.PersistenceAdapter;
import java.util.Set;

public class RateTableCell<T> {
  public static String FACTOR_PRECISION;
  public static String FACTOR_SCALE;

  public int compareTo(Object o) {
    return 0;
  }

  public PersistenceAdapter getAdapter() {
    return null;
  }

  public RateTableColumn getColumnDefinition() {
    return null;
  }

  public RateTableMatchOp getMatchOp() {
    return null;
  }

  public Comparable<Object> getValue() {
    return null;
  }

  public Set getValueSet() {
    return null;
  }

  public void setValue(Object o) {
  }
}
