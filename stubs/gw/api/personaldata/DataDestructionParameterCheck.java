// Stand-in for the host platform's DataDestructionParameterCheck: only the members this code base calls.
package gw.api.personaldata;

import gw.api.system.PLConfigParameters;

public class DataDestructionParameterCheck {
  public static void verifyPersonalDataDestructionEnabled() {
    if (!Boolean.TRUE.equals(PLConfigParameters.PersonalDataDestructionEnabled.getValue())) {
      throw new IllegalStateException("Personal data destruction is not enabled (config parameter PersonalDataDestructionEnabled)");
    }
  }
}
