// Stand-in for the host platform's LicensedState: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class LicensedState {
  public static EntityPropertyInfoReference<IColumnPropertyInfo> EFFECTIVEDATE_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> EXPIRATIONDATE_PROP;
  public static EntityPropertyInfoReference PRODUCTCODE_PROP;
  public static DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP;
  public static EntityPropertyInfoReference STATE_PROP;
  public static EntityTypeReference<LicensedState> TYPE;
  public static EntityPropertyInfoReference UWCOMPANY_PROP;

  public LicensedState(Bundle bundle) {
  }

  public String getProductCode() {
    return null;
  }
}
