/*
 * Turns calc step operator typekeys into text. One method gives symbols for the UI, and others
 * give the operator tokens used to build arithmetic, logical, containment and comparison
 * expressions. Each token method knows only its own family and throws IllegalStateException for
 * any other operator, including null, with the operator's code in the message. A containment check
 * on operator categories lets callers test for an inclusion operator before asking for its token.
 */
package gw.rating.flow;

import gw.entity.TypeKey;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.reflect.gs.GosuClassPathThing;

import typekey.CalcStepOperatorCategory;
import typekey.CalcStepOperatorType;

public class CalcStepOperatorTypeEnhancement {
  private static CalcStepOperatorType ENHANCED$TYPE;

  static {
    GosuClassPathThing.init();
  }

  /**
   * Seven operators are shown as a single Unicode symbol. All others, addition among them, fall
   * back to the typekey display name, and null gives null.
   */
  public static String getLabelForDisplay(CalcStepOperatorType thiz) {
    if (CalcStepOperatorType.TC_SUBTRACTION.equals(thiz)) {
      return "\u2212";
    } else if (CalcStepOperatorType.TC_MULTIPLICATION.equals(thiz)) {
      return "\u00D7";
    } else if (CalcStepOperatorType.TC_DIVISION.equals(thiz)) {
      return "\u00F7";
    } else if (CalcStepOperatorType.TC_GREATERTHANOREQUAL.equals(thiz)) {
      return "\u2265";
    } else if (CalcStepOperatorType.TC_LESSTHANOREQUAL.equals(thiz)) {
      return "\u2264";
    } else if (CalcStepOperatorType.TC_NOTEQUAL.equals(thiz)) {
      return "\u2260";
    } else if (CalcStepOperatorType.TC_STORE.equals(thiz)) {
      return "\u2190";
    }

    return thiz == null ? null : thiz.getDisplayName();
  }
  
  /**
   * Only addition, subtraction, multiplication and division map here. A comparison or logical
   * operator reaching this method throws.
   */
  public static String getExpressionOperator(CalcStepOperatorType thiz) {
    if (CalcStepOperatorType.TC_ADDITION.equals(thiz)) {
      return "+";
    } else if (CalcStepOperatorType.TC_SUBTRACTION.equals(thiz)) {
      return "-";
    } else if (CalcStepOperatorType.TC_MULTIPLICATION.equals(thiz)) {
      return "*";
    } else if (CalcStepOperatorType.TC_DIVISION.equals(thiz)) {
      return "/";
    } else {
      throw new IllegalStateException("Unknown CalcStepOperatorType used when attempting to get Expression operator: "
          + (thiz == null ? null : thiz.getCode()));
    }
  }
  
  /**
   * Gives word tokens rather than symbols for not, and and or. Any other operator throws.
   */
  public static String getLogicalOperator(CalcStepOperatorType thiz) {
    if (CalcStepOperatorType.TC_NOT.equals(thiz)) {
      return "not";
    } else if (CalcStepOperatorType.TC_AND.equals(thiz)) {
      return "and";
    } else if (CalcStepOperatorType.TC_OR.equals(thiz)) {
      return "or";
    } else {
      throw new IllegalStateException("Unknown CalcStepOperatorType used when attempting to get Boolean operator: "
          + (thiz == null ? null : thiz.getCode()));
    }
  }
  
  /**
   * True when the operator's categories include the inclusion category. Membership is decided by
   * category, not by a fixed list of operators.
   */
  public static boolean isIsContainmentOperator(CalcStepOperatorType thiz) {
    TypeKey[] categories = thiz == null ? null : thiz.getCategories();
    return CoreArrayEnhancement.contains(categories, CalcStepOperatorCategory.TC_INCLUSION);
  }
  
  /**
   * Only TC_IN and TC_NOTIN have tokens. Any other operator in the inclusion category still throws
   * here.
   */
  public static String getContainmentOperator(CalcStepOperatorType thiz) {
    if (CalcStepOperatorType.TC_IN.equals(thiz)) {
      return "isOneOf";
    } else if (CalcStepOperatorType.TC_NOTIN.equals(thiz)) {
      return "isNotOneOf";
    } else {
      throw new IllegalStateException("Unknown CalcStepOperatorType used when attempting to get Containment operator: "
          + (thiz == null ? null : thiz.getCode()));
    }
  }

  /**
   * Covers the six comparisons. Each maps to its two-character or one-character token, and
   * anything else throws.
   */
  public static String getComparisonOperator(CalcStepOperatorType thiz) {
    if (CalcStepOperatorType.TC_GREATERTHAN.equals(thiz)) {
      return ">";
    } else if (CalcStepOperatorType.TC_GREATERTHANOREQUAL.equals(thiz)) {
      return ">=";
    } else if (CalcStepOperatorType.TC_LESSTHAN.equals(thiz)) {
      return "<";
    } else if (CalcStepOperatorType.TC_LESSTHANOREQUAL.equals(thiz)) {
      return "<=";
    } else if (CalcStepOperatorType.TC_NOTEQUAL.equals(thiz)) {
      return "!=";
    } else if (CalcStepOperatorType.TC_EQUAL.equals(thiz)) {
      return "==";
    } else {
      throw new IllegalStateException("Unknown CalcStepOperatorType used when attempting to get Expression operator: "
          + (thiz == null ? null : thiz.getCode()));
    }
  }
}
