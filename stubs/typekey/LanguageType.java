// Stand-in for the host platform's LanguageType: only the members this code base calls.
package typekey;

public class LanguageType {
  public String getCode() {
    return null;
  }
}
