// Stand-in for the host platform's PerRisk: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class PerRisk extends com.elnovio.pl.persistence.code.StandInBean implements RIAgreement {
  public static final EntityTypeReference<PerRisk> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PerRisk");
}
