// Stand-in for the host platform's RateTableMatchOpDefinition: only the members this code base calls.
package entity;

public class RateTableMatchOpDefinition {
  public String getAllowedParameterTypes() {
    return null;
  }

  public String getImplClass() {
    return null;
  }

  public String getOpCode() {
    return null;
  }

  public String getOpName() {
    return null;
  }
}
