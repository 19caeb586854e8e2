// Stand-in for the host platform's CalcRoutineParamName: only the members this code base calls.
package typekey;

public class CalcRoutineParamName {
  public static CalcRoutineParamName TC_COSTDATA;

  public static CalcRoutineParamName get(Object o) {
    return null;
  }

  public Object getCode() {
    return null;
  }

  public String getDisplayName() {
    return null;
  }
}
