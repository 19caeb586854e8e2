// Stand-in for the host platform's SubmissionGroup: only the members this code base calls.
package entity;

public class SubmissionGroup {
  public Submission[] getSubmissions() {
    return null;
  }
}
