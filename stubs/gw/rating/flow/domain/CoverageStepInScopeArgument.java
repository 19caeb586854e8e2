// Stand-in for the host platform's CoverageStepInScopeArgument: only the members this code base calls.
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

public class CoverageStepInScopeArgument {
  public CoverageStepInScopeArgument(CalcStepDefinitionArgument calcStepDefinitionArgument, boolean b) {
  }
}
