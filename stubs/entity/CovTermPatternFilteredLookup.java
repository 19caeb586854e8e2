// Stand-in for the host platform's CovTermPatternFilteredLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public class CovTermPatternFilteredLookup extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<CovTermPatternFilteredLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CovTermPatternFilteredLookup");
  public static final DynamicEntityPropertyInfoReference COVTERMPATTERNCODE_DYNPROP = new DynamicEntityPropertyInfoReference<>("CovTermPatternCode", false);
}
