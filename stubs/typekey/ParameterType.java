// Stand-in for the host platform's ParameterType: only the members this code base calls.
package typekey;

public class ParameterType {
  public static ParameterType TC_STRING;

  public String getCode() {
    return null;
  }
}
