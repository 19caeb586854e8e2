// Stand-in for the host platform's PersonalDataPurgeContext: only the members this code base calls.
package gw.plugin.personaldata;

import entity.DestructionRootPinnable;

public class PersonalDataPurgeContext {
  public DestructionRootPinnable getPinnable() {
    return null;
  }
}
