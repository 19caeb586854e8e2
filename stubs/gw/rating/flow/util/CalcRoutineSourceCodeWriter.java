// Stand-in for the host platform's CalcRoutineSourceCodeWriter: only the members this code base calls.
package gw.rating.flow.util;

import gw.rating.flow.domain.CalcRoutine;

public class CalcRoutineSourceCodeWriter {
  public CalcRoutineSourceCodeWriter(CalcRoutine calcRoutine) {
  }

  public void write(String s) {
  }
}
