// Stand-in for the host platform's BatchProcess: only the members this code base calls.
package gw.api.tools;

import com.elnovio.pl.system.dependency.PLDependencies;
import typekey.BatchProcessType;

/** The maintenance tools' handle on a batch process type. */
public class BatchProcess {
  private final BatchProcessType _type;

  public BatchProcess(BatchProcessType batchProcessType) {
    _type = batchProcessType;
  }

  /** The stand-in runs a process to its end when started, so there is none to terminate. */
  public void requestTermination() {
  }

  public void start() {
    PLDependencies.getBatchProcessManager().startBatchProcess(_type, null);
  }
}
