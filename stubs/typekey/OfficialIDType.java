// Stand-in for the host platform's OfficialIDType: only the members this code base calls.
package typekey;

public class OfficialIDType {
  public static Object TC_FEIN;
  public static Object TC_SSN;

  public String getDisplayName() {
    return null;
  }
}
