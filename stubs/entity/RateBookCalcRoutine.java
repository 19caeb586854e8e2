// Stand-in for the host platform's RateBookCalcRoutine: only the members this code base calls.
package entity;

public class RateBookCalcRoutine {
  public CalcRoutineDefinition getCalcRoutineDefinition() {
    return null;
  }

  public RateBook getRateBook() {
    return null;
  }
}
