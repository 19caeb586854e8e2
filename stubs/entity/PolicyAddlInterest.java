// Stand-in for the host platform's PolicyAddlInterest: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class PolicyAddlInterest extends com.elnovio.pl.persistence.code.StandInBean implements PolicyContactRole {
  public static final EntityTypeReference<PolicyAddlInterest> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyAddlInterest");

  PolicyAddlInterest() {
  }

  public PolicyAddlInterest(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }
}
