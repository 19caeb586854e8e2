// Stand-in for the host platform's WorkItem: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public class WorkItem extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<WorkItem> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.WorkItem");
  public static final DynamicEntityPropertyInfoReference AVAILABLESINCE_DYNPROP = new DynamicEntityPropertyInfoReference<>("Availablesince", false);
  public static final DynamicEntityPropertyInfoReference CREATIONTIME_DYNPROP = new DynamicEntityPropertyInfoReference<>("Creationtime", false);
  public static final DynamicEntityPropertyInfoReference LASTUPDATETIME_DYNPROP = new DynamicEntityPropertyInfoReference<>("Lastupdatetime", false);
  public static final DynamicEntityPropertyInfoReference PROCESSHISTORYID_DYNPROP = new DynamicEntityPropertyInfoReference<>("Processhistoryid", false);
}
