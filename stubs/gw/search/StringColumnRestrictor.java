// Stand-in for the host platform's StringColumnRestrictor: only the members this code base calls.
package gw.search;

import gw.api.database.ISelectQueryBuilder;
import gw.lang.reflect.features.PropertyReference;
import gw.pl.persistence.core.Bean;

public class StringColumnRestrictor {
  public static StringColumnRestrictor ContainsIgnoringCase;
  public static StringColumnRestrictor Equals;
  public static StringColumnRestrictor EqualsIgnoringCase;
  public static StringColumnRestrictor StartsWithIgnoringCase;

  public void restrict(ISelectQueryBuilder<Bean> iSelectQueryBuilder, PropertyReference propertyReference, String s) {
  }
}
