/*
 * Turns a rate-table step's constant argument into a ".withParam(pos,value)" fragment and formats
 * the value by the step's RateTableDataType. Strings are quoted only when the parameter is a type
 * list. Dates are parsed and emitted as a millisecond Date constructor, and Boolean, decimal and
 * integer values pass through unchanged. Any other type raises EvaluationException. A null
 * constant skips formatting and yields a null parameter.
 */
package gw.rating.flow.domain;

import gw.internal.gosu.ir.transform.statement.SwitchStatementTransformer;
import gw.lang.parser.EvaluationException;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.CalcStepDefinitionArgumentEnhancement;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import typekey.RateTableDataType;

@SuppressWarnings("all")
public class ConstantStepArgument extends gw.rating.flow.domain.RateTableStepArgument implements IGosuClassObject {
  String _value;
  boolean _isTypeKey;

  static {
    GosuClassPathThing.init();
  }
  
  public ConstantStepArgument(entity.CalcStepDefinitionArgument argDefinition) {
    super(argDefinition);
    _value = (argDefinition == null ? null : argDefinition.getConstantValue());
    // A null definition counts as not a type-list parameter.
    _isTypeKey = (argDefinition == null) ? false : CalcStepDefinitionArgumentEnhancement.isParameterTypeIsTypeList(argDefinition);
  }
  
  public String getConstantValue() {
    return _value;
  }
  
  public boolean isIsTypeKey() {
    return _isTypeKey;
  }
  
  @Override
  public String genRateQueryParam(int pos) {
    try {
      String constantValue = this.getConstantValue();
      // With no constant, type handling is skipped and string concatenation yields ",null)" at the
      // end of the fragment.
      if ((constantValue != null)) {
        RateTableDataType constantType = this.getDataType();
        if (SwitchStatementTransformer.areEqual(constantType, RateTableDataType.TC_STRING)) {
          if (isIsTypeKey()) {
            // Only type-list strings are wrapped in double quotes; other string constants are
            // inserted exactly as stored.
            constantValue = "\"" + constantValue + "\"";
          }
        } else if (SwitchStatementTransformer.areEqual(constantType, RateTableDataType.TC_DATE)) {
          // The pattern is the one java.util.Date.toString produces, with a US English locale for
          // the day and month names; text in another form makes parse throw ParseException.
          SimpleDateFormat dateParser = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", new Locale("en", "US"));
          Date tempDate = dateParser.parse(constantValue);
          // The date becomes a literal constructor call built from its milliseconds since the
          // epoch.
          constantValue = "new Date(" + String.valueOf((tempDate == null ? 0L : tempDate.getTime())) + ")";
        } else if (!SwitchStatementTransformer.areEqual(constantType, RateTableDataType.TC_BOOLEAN)
            && !SwitchStatementTransformer.areEqual(constantType, RateTableDataType.TC_DECIMAL)
            && !SwitchStatementTransformer.areEqual(constantType, RateTableDataType.TC_INTEGER)) {
          throw new EvaluationException("Unsupported RateTableDataType");
        }
      }
      return ".withParam(" + String.valueOf(pos) + "," + constantValue + ")";
    } catch (Throwable undeclared) {
      // Checked exceptions such as ParseException leave the method unwrapped, even though none are
      // declared.
      throw rethrow(undeclared);
    }
  }
  
  @Override
  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
