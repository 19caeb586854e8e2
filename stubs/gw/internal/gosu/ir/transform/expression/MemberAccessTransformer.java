// Stand-in for the host platform's MemberAccessTransformer: only the members this code base calls.
package gw.internal.gosu.ir.transform.expression;

import entity.CalcStepDefinition;
import entity.CalcStepDefinitionOperand;

public class MemberAccessTransformer {
  public static CalcStepDefinitionOperand autoCreateEntityInstance(CalcStepDefinition calcStepDefinition, String s1, String s2) {
    return null;
  }
}
