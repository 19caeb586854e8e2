// Stand-in for the host platform's RateFactorRow: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class RateFactorRow extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<RateFactorRow> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RateFactorRow");
  public Object getFieldValue(String s) {
    return (Object) StandInFieldStore.get(this, s);
  }

  public RateTable getRateTable() {
    return (RateTable) StandInFieldStore.get(this, "RateTable");
  }
}
