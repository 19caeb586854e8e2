// Stand-in for the host platform's TmpAccountHolderCount: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class TmpAccountHolderCount {
  public static EntityPropertyInfoReference ACTUALVALUE_PROP;
  public static EntityPropertyInfoReference CURRENTVALUE_PROP;
  public static EntityTypeReference<TmpAccountHolderCount> TYPE;
}
