// Stand-in for the host platform's CalcRoutineParameter: only the members this code base calls.
package entity;

public class CalcRoutineParameter implements KeyableBean {
  public String getCode() {
    return null;
  }

  public String getCoveragePattern() {
    return null;
  }

  public String getParamType() {
    return null;
  }

  public Object isUseWrapper() {
    return null;
  }
}
