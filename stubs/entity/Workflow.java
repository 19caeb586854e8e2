// Stand-in for the host platform's Workflow: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class Workflow implements PolicyPeriodWorkflow {
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityTypeReference<Workflow> TYPE;
}
