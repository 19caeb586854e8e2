// Stand-in for the host platform's RIContract: only the members this code base calls.
package entity;

import typekey.ContractStatus;

public class RIContract {
  public ContractStatus getStatus() {
    return null;
  }
}
