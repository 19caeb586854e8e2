// Stand-in for the host platform's SimpleEffDated: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public class SimpleEffDated implements KeyableBean {
  public static final EntityTypeReference<SimpleEffDated> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.SimpleEffDated");
  public static final DynamicEntityPropertyInfoReference EFFECTIVEDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("EffectiveDate", false);
  public static final DynamicEntityPropertyInfoReference EXPIRATIONDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("ExpirationDate", false);

  public Date getEffectiveDate() {
    return (Date) StandInFieldStore.get(this, "EffectiveDate");
  }

  public Date getExpirationDate() {
    return (Date) StandInFieldStore.get(this, "ExpirationDate");
  }

}
