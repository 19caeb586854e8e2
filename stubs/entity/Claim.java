// Stand-in for the host platform's Claim: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class Claim extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<Claim> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Claim");
  public String getClaimPublicID() {
    return (String) StandInFieldStore.get(this, "ClaimPublicID");
  }

  public PolicyPeriod getPolicyPeriod() {
    return (PolicyPeriod) StandInFieldStore.get(this, "PolicyPeriod");
  }
}
