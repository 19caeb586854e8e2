// Stand-in for the host platform's DefaultSourceArgument: only the members this code base calls.
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

public class DefaultSourceArgument {
  public DefaultSourceArgument(CalcStepDefinitionArgument calcStepDefinitionArgument) {
  }
}
