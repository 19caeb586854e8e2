// Stand-in for the host platform's CoverageStepDefaultArgument: only the members this code base calls.
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

public class CoverageStepDefaultArgument {
  public CoverageStepDefaultArgument(CalcStepDefinitionArgument calcStepDefinitionArgument) {
  }
}
