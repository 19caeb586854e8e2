// Stand-in for the host platform's IArchiveSource: only the members this code base calls.
package gw.plugin.archiving;

import entity.PolicyPeriod;

public class IArchiveSource {
  public void updateInfoOnStore(PolicyPeriod policyPeriod) {
  }
}
