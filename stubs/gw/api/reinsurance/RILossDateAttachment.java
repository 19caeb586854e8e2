// Stand-in for the host platform's RILossDateAttachment: only the members this code base calls.
package gw.api.reinsurance;

import entity.RIAgreement;
import entity.RIProgram;
import entity.RIRisk;

public class RILossDateAttachment implements RIAttachment {
  public RILossDateAttachment(RIRisk riRisk) {
  }

  public void setAgreement(RIAgreement riAgreement) {
  }

  public void setProgram(RIProgram riProgram) {
  }
}
