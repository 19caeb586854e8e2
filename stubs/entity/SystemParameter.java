// Stand-in for the host platform's SystemParameter: only the members this code base calls.
package entity;

public class SystemParameter {
  public String getValue() {
    return null;
  }
}
