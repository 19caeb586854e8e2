// Stand-in for the host platform's AddressType: only the members this code base calls.
package typekey;

public class AddressType {
  public static Object getTypeKey(String s) {
    return null;
  }
}
