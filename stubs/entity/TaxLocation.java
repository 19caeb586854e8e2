// Stand-in for the host platform's TaxLocation: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class TaxLocation extends com.elnovio.pl.persistence.code.StandInBean implements SimpleEffDated, KeyableBean {
  public static final EntityTypeReference<TaxLocation> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.TaxLocation");
}
