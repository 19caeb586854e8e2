// Stand-in for the host platform's DefaultRateFactorRow: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class DefaultRateFactorRow implements KeyableBean {
  public static final EntityTypeReference<DefaultRateFactorRow> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.DefaultRateFactorRow");
  public Object getFieldValue(String s) {
    return (Object) StandInFieldStore.get(this, s);
  }

  public RateTable getRateTable() {
    return (RateTable) StandInFieldStore.get(this, "RateTable");
  }
}
