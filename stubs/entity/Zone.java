// Stand-in for the host platform's Zone: only the members this code base calls.
package entity;

public class Zone {
  public static Object finder;
}
