// Stand-in for the host platform's RuleVersion: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class RuleVersion {
  public static EntityPropertyInfoReference GLOBALRULEID_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference RULE_PROP;
  public static EntityTypeReference<RuleVersion> TYPE;

  public Iterable<RuleVersion> getParents() {
    return null;
  }

  public UWRule getRule() {
    return null;
  }
}
