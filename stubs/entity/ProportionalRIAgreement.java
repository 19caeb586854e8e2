// Stand-in for the host platform's ProportionalRIAgreement: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public interface ProportionalRIAgreement extends RIAgreement {
  EntityTypeReference<ProportionalRIAgreement> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ProportionalRIAgreement");
}
