// Stand-in for the host platform's FormPatternJob: only the members this code base calls.
package entity;

public class FormPatternJob {
  public typekey.Job getJobType() {
    return null;
  }
}
