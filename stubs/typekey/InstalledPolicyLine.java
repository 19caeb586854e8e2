// Stand-in for the host platform's InstalledPolicyLine: only the members this code base calls.
package typekey;

public class InstalledPolicyLine {
  public static Iterable<InstalledPolicyLine> getTypeKeys(boolean b) {
    return null;
  }

  public Object getCode() {
    return null;
  }

  public Object getUnlocalizedName() {
    return null;
  }
}
