// Stand-in for the host platform's FacNetExcessOfLossRIAgreement: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public interface FacNetExcessOfLossRIAgreement extends NonProportionalRIAgreement {
  EntityTypeReference<FacNetExcessOfLossRIAgreement> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.FacNetExcessOfLossRIAgreement");
}
