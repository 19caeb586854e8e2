// Stand-in for the host platform's NonRenewalExplanationPattern: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class NonRenewalExplanationPattern extends com.elnovio.pl.persistence.code.StandInBean implements SimpleEffDated, KeyableBean {
  public static final EntityTypeReference<NonRenewalExplanationPattern> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.NonRenewalExplanationPattern");

  public String getBody() {
    return (String) StandInFieldStore.get(this, "Body");
  }

  public String getCode() {
    return (String) StandInFieldStore.get(this, "Code");
  }

  public String getEvaluatedBody(entity.PolicyPeriod policyPeriod) {
    return ((com.elnovio.pc.domain.job.NonRenewalExplanationPatternPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.NonRenewalExplanationPatternPublicMethods")).getEvaluatedBody(policyPeriod);
  }
}
