// Stand-in for the host platform's DirectStepMultiFactorFieldArgument: only the members this code base calls.
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

public class DirectStepMultiFactorFieldArgument {
  public DirectStepMultiFactorFieldArgument(CalcStepDefinitionArgument calcStepDefinitionArgument) {
  }
}
