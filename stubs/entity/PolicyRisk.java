// Stand-in for the host platform's PolicyRisk: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import com.elnovio.pl.persistence.code.DelegateMap;
import com.elnovio._generated.entity.ReinsurableInternal;
/**
 * Joins each risk to its period via StandInFieldStore; both hooks return new objects.
 */
public class PolicyRisk extends Reinsurable {
  public static final EntityTypeReference<PolicyRisk> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyRisk");
  public PolicyRisk(PolicyPeriod policyPeriod) {
    super((Void) null);
    StandInFieldStore.join(this, policyPeriod);
  }

  @Override
  protected ReinsurableInternal __createInternalInterface() {
    return new ReinsurableInternal(this);
  }

  @Override
  protected DelegateMap __getDelegateMap() {
    return new DelegateMap();
  }
}
