// Stand-in for the host platform's GeocodeStatus: only the members this code base calls.
package typekey;

public class GeocodeStatus {
  public static GeocodeStatus TC_FAILURE;
}
