// Stand-in for the host platform's IMonetaryAmountPropertyInfo: only the members this code base calls.
package gw.entity;

public interface IMonetaryAmountPropertyInfo {
  default Object getOwnersType() {
    return null;
  }
}
