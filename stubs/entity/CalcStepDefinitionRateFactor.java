// Stand-in for the host platform's CalcStepDefinitionRateFactor: only the members this code base calls.
package entity;

public class CalcStepDefinitionRateFactor {
  public String getColumnName() {
    return null;
  }

  public void setColumnName(Object o) {
  }
}
