// Stand-in for the host platform's RoundingScaleType: only the members this code base calls.
package typekey;

public class RoundingScaleType {
  public String getCode() {
    return null;
  }

  public Object getDisplayName() {
    return null;
  }
}
