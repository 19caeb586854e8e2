// Stand-in for the host platform's WorkItem: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public class WorkItem implements KeyableBean {
  public static final EntityTypeReference<WorkItem> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.WorkItem");
  public static DynamicEntityPropertyInfoReference AVAILABLESINCE_DYNPROP;
  public static DynamicEntityPropertyInfoReference CREATIONTIME_DYNPROP;
  public static DynamicEntityPropertyInfoReference LASTUPDATETIME_DYNPROP;
  public static DynamicEntityPropertyInfoReference PROCESSHISTORYID_DYNPROP;
}
