// Stand-in for the host platform's Currency: only the members this code base calls.
package typekey;

public class Currency {
  public static Currency getTypeKey(String s) {
    return null;
  }

  public String getCode() {
    return null;
  }
}
