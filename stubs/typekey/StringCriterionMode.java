// Stand-in for the host platform's StringCriterionMode: only the members this code base calls.
package typekey;

public class StringCriterionMode {
  public static Object TC_STARTSWITH;
}
