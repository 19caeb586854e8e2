// Stand-in for the host platform's SimpleEffDated: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public class SimpleEffDated implements KeyableBean {
  public static final EntityTypeReference<SimpleEffDated> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.SimpleEffDated");
  public static DynamicEntityPropertyInfoReference EFFECTIVEDATE_DYNPROP;
  public static DynamicEntityPropertyInfoReference EXPIRATIONDATE_DYNPROP;

  public Date getEffectiveDate() {
    return (Date) StandInFieldStore.get(this, "EffectiveDate");
  }

  public Date getExpirationDate() {
    return (Date) StandInFieldStore.get(this, "ExpirationDate");
  }

}
