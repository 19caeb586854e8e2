// Stand-in for the host platform's CalcRoutineParameterSet: only the members this code base calls.
package entity;

public class CalcRoutineParameterSet {
  public CalcRoutineParameter[] getParameters() {
    return null;
  }

  public Object getPolicyLinePatternCode() {
    return null;
  }
}
