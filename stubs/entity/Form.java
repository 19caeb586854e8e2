// Stand-in for the host platform's Form: only the members this code base calls.
package entity;

import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class Form {
  public static DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BRANCHID_DYNPROP;
  public static EntityPropertyInfoReference FORMTEXTDATA_PROP;
  public static EntityTypeReference<Form> TYPE;

  public void setFormTextData(Object o) {
  }
}
