// Stand-in for the host platform's PCBatchProcessFactory: only the members this code base calls.
package com.elnovio.pc.system.batchprocessing;

public class PCBatchProcessFactory {
  public static void init() {
  }
}
