// Stand-in for the host platform's RIPolicyAttachment: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class RIPolicyAttachment {
  public static EntityPropertyInfoReference AGREEMENT_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference RISK_PROP;
  public static EntityTypeReference<RIPolicyAttachment> TYPE;

  public RIPolicyAttachment(Bundle bundle) {
  }

  public RIAgreement getAgreement() {
    return null;
  }

  public RIProgram getProgram() {
    return null;
  }

  public RIRisk getRisk() {
    return null;
  }

  public boolean isTheSame(RIPolicyAttachment riPolicyAttachment) {
    return false;
  }

  public void setAgreement(RIAgreement riAgreement) {
  }

  public void setProgram(RIProgram riProgram) {
  }
}
