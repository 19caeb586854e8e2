// Stand-in for the host platform's ReasonCode: only the members this code base calls.
package typekey;

public class ReasonCode {
  public static Object TC_FLATREWRITE;
  public static Object TC_MIDTERMREWRITE;
}
