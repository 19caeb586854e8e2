// Stand-in for the host platform's CurrencyFilteredLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public class CurrencyFilteredLookup extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<CurrencyFilteredLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CurrencyFilteredLookup");
  public static final DynamicEntityPropertyInfoReference CURRENCY_DYNPROP = new DynamicEntityPropertyInfoReference<>("Currency", false);
}
