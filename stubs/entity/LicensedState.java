// Stand-in for the host platform's LicensedState: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class LicensedState extends com.elnovio._generated.entity.LicensedStateInternal implements SimpleEffDated, KeyableBean {
  public static final EntityTypeReference<LicensedState> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.LicensedState");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> EFFECTIVEDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "EffectiveDate");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> EXPIRATIONDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ExpirationDate");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PRODUCTCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ProductCode");
  public static final DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Retired", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> STATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "State");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> UWCOMPANY_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "UWCompany");

  public LicensedState(Bundle bundle) {
    bundle.add(this);
  }

  public String getProductCode() {
    return (String) StandInFieldStore.get(this, "ProductCode");
  }
}
