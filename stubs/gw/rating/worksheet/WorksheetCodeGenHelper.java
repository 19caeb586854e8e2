// Stand-in for the host platform's WorksheetCodeGenHelper: only the members this code base calls.
package gw.rating.worksheet;

import gw.lang.function.Procedure0;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.domain.CalcStepValueOperand;
import gw.rating.flow.domain.IfStatement;
import gw.rating.flow.domain.RateFunctionArgument;
import gw.rating.flow.domain.RateFunctionOperand;
import gw.rating.flow.domain.RateTableLookupOperand;

public class WorksheetCodeGenHelper {
  public void generateRateQueryConstructor(RateTableLookupOperand rateTableLookupOperand) {
  }

  public void logElse() {
  }

  public void wrapArgument(RateFunctionArgument rateFunctionArgument, RateFunctionOperand.ArgumentWriter.ArgumentGenerator argumentGenerator) {
  }

  public void wrapConditionals(IfStatement.ConditionalBodyWriter conditionalBodyWriter) {
  }

  public void wrapFunctionArgument(String s, Procedure0 procedure0, Object o) {
  }

  public void wrapOperand(CalcStepValueOperand calcStepValueOperand, CalcStepValueOperand.GenerateValueProcedure generateValueProcedure) {
  }

  public void wrapStatement(IGosuClassObject iGosuClassObject, Procedure0 procedure0, boolean b) {
  }
}
