// Stand-in for the host platform's AccountOrgType: only the members this code base calls.
package typekey;

public class AccountOrgType {
  public static Object getTypeKey(String s) {
    return null;
  }
}
