// Stand-in for the host platform's BatchProcess: only the members this code base calls.
package gw.processes;

public class BatchProcess {
}
