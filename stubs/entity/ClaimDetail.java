// Stand-in for the host platform's ClaimDetail: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class ClaimDetail extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<ClaimDetail> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ClaimDetail");
  public Claim getClaim() {
    return (Claim) StandInFieldStore.get(this, "Claim");
  }

  public String getClaimPublicID() {
    return (String) StandInFieldStore.get(this, "ClaimPublicID");
  }
}
