// Stand-in for the host platform's CalcStepOperatorType: only the members this code base calls.
package typekey;

import gw.entity.TypeKey;

public class CalcStepOperatorType {
  public static Object TC_ADDITION;
  public static Object TC_AND;
  public static Object TC_CEILING;
  public static Object TC_DIVISION;
  public static Object TC_DOWN;
  public static Object TC_EQUAL;
  public static Object TC_FLOOR;
  public static Object TC_GREATERTHAN;
  public static Object TC_GREATERTHANOREQUAL;
  public static Object TC_HALFDOWN;
  public static Object TC_HALFEVEN;
  public static Object TC_HALFUP;
  public static Object TC_IN;
  public static Object TC_LESSTHAN;
  public static Object TC_LESSTHANOREQUAL;
  public static Object TC_MULTIPLICATION;
  public static Object TC_NOT;
  public static Object TC_NOTEQUAL;
  public static Object TC_NOTIN;
  public static Object TC_OR;
  public static CalcStepOperatorType TC_STORE;
  public static Object TC_SUBTRACTION;
  public static Object TC_UNNECESSARY;
  public static Object TC_UP;

  public static CalcStepOperatorType get(String s) {
    return null;
  }

  public TypeKey[] getCategories() {
    return null;
  }

  public String getCode() {
    return null;
  }

  public String getDisplayName() {
    return null;
  }
}
