// Stand-in for the host platform's IndustryCodeType: only the members this code base calls.
package typekey;

public class IndustryCodeType {
  public static IndustryCodeType getTypeKey(String s) {
    return null;
  }
}
