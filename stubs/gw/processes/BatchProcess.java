// Stand-in for the host platform's BatchProcess: only the members this code base calls.
package gw.processes;

/**
 * A batch process as the host runs it: the work queues hand one out from createBatchProcess.
 */
public interface BatchProcess {
  /** Runs the process to its end in the calling thread (the stand-in's batch process manager). */
  void run() throws Exception;
}
