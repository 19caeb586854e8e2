// Stand-in for the host platform's PriorPolicy: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class PriorPolicy extends com.elnovio._generated.entity.PriorPolicyInternal implements KeyableBean {
  public static final EntityTypeReference<PriorPolicy> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PriorPolicy");

  public String getPolicyLinePatternCode() {
    return (String) StandInFieldStore.get(this, "PolicyLinePatternCode");
  }

  public entity.PriorPolicy shallowClone() {
    return ((com.elnovio.pc.domain.priorcarrier.PriorPolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.priorcarrier.PriorPolicyPublicMethods")).shallowClone();
  }
}
