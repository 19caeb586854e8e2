// Stand-in for the host platform's ValidationGroup: only the members this code base calls.
package gw.rating.flow.validation;

public class ValidationGroup {
  public static Object IMPORT;
}
