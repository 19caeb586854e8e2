// Stand-in for the host platform's BuildingSideType: only the members this code base calls.
package typekey;

public class BuildingSideType {
  public static BuildingSideType getTypeKey(String s) {
    return null;
  }
}
