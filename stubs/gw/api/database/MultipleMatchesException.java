// Stand-in for the host platform's MultipleMatchesException: only the members this code base calls.
package gw.api.database;

public class MultipleMatchesException extends RuntimeException {
  public MultipleMatchesException(String s) {
    super(s);
  }
}
