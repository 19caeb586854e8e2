// Stand-in for the host platform's Letter: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class Letter {
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityTypeReference<Letter> TYPE;
  public static EntityPropertyInfoReference TYPE_PROP;
}
