// Stand-in for the host platform's DocumentSearchPolicyPeriodWrapper: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class DocumentSearchPolicyPeriodWrapper extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<DocumentSearchPolicyPeriodWrapper> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.DocumentSearchPolicyPeriodWrapper");
  public PolicyPeriod getPolicyPeriod() {
    return (PolicyPeriod) StandInFieldStore.get(this, "PolicyPeriod");
  }
}
