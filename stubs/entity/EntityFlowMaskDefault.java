// Stand-in for the host platform's EntityFlowMaskDefault: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;

public class EntityFlowMaskDefault {
  public EntityFlowMaskDefault(Bundle bundle) {
  }

  public EntityFlowMaskData getDefaultMask() {
    return null;
  }

  public void setEntityTypeName(String s) {
  }
}
