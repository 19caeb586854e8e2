// Stand-in for the host platform's UnitOfDistance: only the members this code base calls.
package typekey;

public class UnitOfDistance {
  public static UnitOfDistance TC_KILOMETER;
  public static UnitOfDistance TC_MILE;
}
