// Stand-in for the host platform's DirectStepArgument: only the members this code base calls.
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

public class DirectStepArgument {
  public DirectStepArgument(CalcStepDefinitionArgument calcStepDefinitionArgument) {
  }
}
