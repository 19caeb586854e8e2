// Stand-in for the host platform's RateTableArgumentSource: only the members this code base calls.
package entity;

import typekey.CalcRoutineParamName;

public class RateTableArgumentSource {
  public String getArgumentSource() {
    return null;
  }

  public RateTableArgumentSourceSet getArgumentSourceSet() {
    return null;
  }

  public RateTableMatchOp getParameter() {
    return null;
  }

  public CalcRoutineParamName getRoot() {
    return null;
  }

  public Boolean isIsModifier() {
    return null;
  }

  public void remove() {
  }

  public void setArgumentSource(String s) {
  }

  public void setIsModifier(Boolean booleanValue) {
  }

  public void setRoot(CalcRoutineParamName calcRoutineParamName) {
  }
}
