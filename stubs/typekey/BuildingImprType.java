// Stand-in for the host platform's BuildingImprType: only the members this code base calls.
package typekey;

public class BuildingImprType {
  public static BuildingImprType getTypeKey(String s) {
    return null;
  }
}
