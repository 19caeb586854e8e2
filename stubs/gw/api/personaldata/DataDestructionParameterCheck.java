// Stand-in for the host platform's DataDestructionParameterCheck: only the members this code base calls.
package gw.api.personaldata;

public class DataDestructionParameterCheck {
  public static void verifyPersonalDataDestructionEnabled() {
  }
}
