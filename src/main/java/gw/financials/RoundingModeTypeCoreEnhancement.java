/*
 * Converts between rounding-related typecodes. One method turns a calc step operator type into the
 * matching rounding mode type. The other turns a rounding mode type into a java.math.RoundingMode
 * by its code.
 */
package gw.financials;

import java.math.RoundingMode;

@SuppressWarnings( {"UnusedDeclaration"} )

public class RoundingModeTypeCoreEnhancement  {
  private static typekey.RoundingModeType ENHANCED$TYPE;
  // Matches each of the eight rounding operators to the rounding mode of the same name. For
  // example, TC_HALFUP gives TC_HALF_UP.
  public static  typekey.RoundingModeType getRoundingModeTypeForCalcStepOpType(typekey.CalcStepOperatorType opType) {
    final typekey.CalcStepOperatorType type = opType;
    if (typekey.CalcStepOperatorType.TC_HALFUP.equals(type)) {
      return typekey.RoundingModeType.TC_HALF_UP;
    } else if (typekey.CalcStepOperatorType.TC_UP.equals(type)) {
      return typekey.RoundingModeType.TC_UP;
    } else if (typekey.CalcStepOperatorType.TC_DOWN.equals(type)) {
      return typekey.RoundingModeType.TC_DOWN;
    } else if (typekey.CalcStepOperatorType.TC_HALFEVEN.equals(type)) {
      return typekey.RoundingModeType.TC_HALF_EVEN;
    } else if (typekey.CalcStepOperatorType.TC_HALFDOWN.equals(type)) {
      return typekey.RoundingModeType.TC_HALF_DOWN;
    } else if (typekey.CalcStepOperatorType.TC_CEILING.equals(type)) {
      return typekey.RoundingModeType.TC_CEILING;
    } else if (typekey.CalcStepOperatorType.TC_FLOOR.equals(type)) {
      return typekey.RoundingModeType.TC_FLOOR;
    } else if (typekey.CalcStepOperatorType.TC_UNNECESSARY.equals(type)) {
      return typekey.RoundingModeType.TC_UNNECESSARY;
    }
    // Reached for any other operator, including null, because equals on a constant with null is
    // false.
    return null;
  }

  public static  RoundingMode getModeValue(typekey.RoundingModeType __Self) {
    // RoundingMode.valueOf throws NullPointerException when given null, and
    // IllegalArgumentException when the code is not exactly a constant's name.
    return RoundingMode.valueOf((__Self == null ? null : __Self.getCode()));
  }
}
