// Stand-in for the host platform's UWCompanyFilteredLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class UWCompanyFilteredLookup extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<UWCompanyFilteredLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UWCompanyFilteredLookup");
}
