// Stand-in for the host platform's SimpleEffDated: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public interface SimpleEffDated extends KeyableBean {
  EntityTypeReference<SimpleEffDated> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.SimpleEffDated");
  DynamicEntityPropertyInfoReference EFFECTIVEDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("EffectiveDate", false);
  DynamicEntityPropertyInfoReference EXPIRATIONDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("ExpirationDate", false);

  default Date getEffectiveDate() {
    return (Date) StandInFieldStore.get(this, "EffectiveDate");
  }

  default Date getExpirationDate() {
    return (Date) StandInFieldStore.get(this, "ExpirationDate");
  }

}
