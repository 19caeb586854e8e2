// Stand-in for the host platform's UWRule: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.TriggeringPointKey;

public class UWRule implements Rule {
  public static EntityPropertyInfoReference DESCRIPTION_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> NAME_PROP;
  public static EntityPropertyInfoReference TRIGGERINGPOINTKEY_PROP;
  public static EntityTypeReference<UWRule> TYPE;
  public static EntityPropertyInfoReference UWISSUETYPE_PROP;

  public Object getDescription() {
    return null;
  }

  public Object getFieldValue(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }


  public Object getName() {
    return null;
  }

  public TriggeringPointKey getTriggeringPointKey() {
    return null;
  }

  public UWIssueType getUWIssueType() {
    return null;
  }

  public boolean isFieldChanged(Object o) {
    return false;
  }

  public boolean isFirstVersion() {
    return false;
  }
}
