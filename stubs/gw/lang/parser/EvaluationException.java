// Stand-in for the host platform's EvaluationException: only the members this code base calls.
package gw.lang.parser;

public class EvaluationException extends RuntimeException {
  public EvaluationException(String s) {
  }

  public static Throwable wrap(Throwable throwable) {
    return null;
  }
}
