// Stand-in for the host platform's Function1: only the members this code base calls.
package gw.lang.function;

import entity.RateTableDefinition;
import gw.rating.rtm.domain.PersistenceAdapter;

public class Function1<T, U> {
  public Object _valueProvider;

  public PersistenceAdapter getAdapter() {
    return null;
  }

  public RateTableDefinition getTableDef() {
    return null;
  }

  public Object invoke(Object o) {
    return null;
  }
}
