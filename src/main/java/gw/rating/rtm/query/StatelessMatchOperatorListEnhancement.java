package gw.rating.rtm.query;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.rating.rtm.matchop.InterpolatingMatchOperator;
import gw.rating.rtm.matchop.StatelessMatchOperator;

import java.util.List;

public class StatelessMatchOperatorListEnhancement {

  static {
    GosuClassPathThing.init();
  }
  
  // Interpolating operators are moved to the end of the order, the rest keep their relative positions.
  public static int[] getSortOrder(List $this, int numOps) {
    int[] seq = new int[numOps];
    int reorderCount = 0;
    for (int i = 0; i < numOps; i++) {
      StatelessMatchOperator op = (StatelessMatchOperator) $this.get(i);
      if (op instanceof InterpolatingMatchOperator) {
        reorderCount++;
        seq[numOps-reorderCount] = i;
      } else {
        seq[i-reorderCount] = i;
      }
    }
    return seq;
  }

}
