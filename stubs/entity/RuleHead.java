// Stand-in for the host platform's RuleHead: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class RuleHead {
  public static EntityPropertyInfoReference HEADVERSION_PROP;
  public static EntityTypeReference<RuleHead> TYPE;
}
