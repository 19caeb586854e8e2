// Stand-in for the host platform's DynamicEntityPropertyInfoReference: only the members this code base calls.
package gw.pl.persistence.type;

import gw.entity.IEntityPropertyInfo;

public class DynamicEntityPropertyInfoReference<T> {
  public IEntityPropertyInfo get(Object o) {
    return null;
  }

  public String getColumnName() {
    return null;
  }

  public Object getName() {
    return null;
  }
}
