// Stand-in for the host platform's SimpleEffDated: only the members this code base calls.
package entity;

import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public class SimpleEffDated {
  public static DynamicEntityPropertyInfoReference EFFECTIVEDATE_DYNPROP;
  public static DynamicEntityPropertyInfoReference EXPIRATIONDATE_DYNPROP;
  public static EntityTypeReference<SimpleEffDated> TYPE;

  public Date getEffectiveDate() {
    return null;
  }

  public Date getExpirationDate() {
    return null;
  }

}
