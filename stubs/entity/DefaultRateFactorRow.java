// Stand-in for the host platform's DefaultRateFactorRow: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
public class DefaultRateFactorRow implements KeyableBean {
  public static final EntityTypeReference<DefaultRateFactorRow> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.DefaultRateFactorRow");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> RATETABLE_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "RateTable");
  public Object getFieldValue(String s) {
    return (Object) StandInFieldStore.get(this, s);
  }

  public RateTable getRateTable() {
    return (RateTable) StandInFieldStore.get(this, "RateTable");
  }
}
