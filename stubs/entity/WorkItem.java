// Stand-in for the host platform's WorkItem: only the members this code base calls.
package entity;

import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public class WorkItem {
  public static DynamicEntityPropertyInfoReference AVAILABLESINCE_DYNPROP;
  public static DynamicEntityPropertyInfoReference CREATIONTIME_DYNPROP;
  public static DynamicEntityPropertyInfoReference LASTUPDATETIME_DYNPROP;
  public static DynamicEntityPropertyInfoReference PROCESSHISTORYID_DYNPROP;
}
