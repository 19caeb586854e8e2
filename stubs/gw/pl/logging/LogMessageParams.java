// Stand-in for the host platform's LogMessageParams: only the members this code base calls.
package gw.pl.logging;

public class LogMessageParams {
  public static LogMessageParams create() {
    return null;
  }

  public LogMessageParams put(ElapsedTime elapsedTime) {
    return null;
  }

  public LogMessageParams put(String s1, String s2) {
    return null;
  }
}
