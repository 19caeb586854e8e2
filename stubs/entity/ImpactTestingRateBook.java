// Stand-in for the host platform's ImpactTestingRateBook: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class ImpactTestingRateBook extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<ImpactTestingRateBook> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ImpactTestingRateBook");
}
