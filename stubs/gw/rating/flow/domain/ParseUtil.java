// Stand-in for the host platform's ParseUtil: only the members this code base calls.
package gw.rating.flow.domain;

import entity.CalcStepDefinitionOperand;
import gw.validation.PCValidationContext;
import java.util.List;
import typekey.CalcRoutineParamName;

public class ParseUtil {
  public static CalcStepOperand createCalcStepOperand(CalcStepDefinitionOperand calcStepDefinitionOperand, PCValidationContext pcValidationContext) {
    return null;
  }

  public static String getInScopeVariableKey(CalcRoutineParamName calcRoutineParamName) {
    return null;
  }

  public static String getLoopIndexVariableKey(Object o) {
    return null;
  }

  public static String getLoopVariableKey(String s) {
    return null;
  }

  public static void performRateTableColumnValidation(List<CalcStepDefinitionOperand> list, PCValidationContext pcValidationContext) {
  }

  public static void performRateTableExistsValidation(List<CalcStepDefinitionOperand> list, PCValidationContext pcValidationContext) {
  }
}
