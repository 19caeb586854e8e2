// Stand-in for the host platform's LocaleType: only the members this code base calls.
package typekey;

public class LocaleType {
  public Object getCode() {
    return null;
  }
}
