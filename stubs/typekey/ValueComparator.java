// Stand-in for the host platform's ValueComparator: only the members this code base calls.
package typekey;

public class ValueComparator {
  public static ValueComparator TC_ANY;
}
