// Stand-in for the host platform's AddlInterestDetail: only the members this code base calls.
package entity;

import gw.api.contact.AddlInterestDetailJavaMethods;

public class AddlInterestDetail implements AddlInterestDetailJavaMethods {
  public void addlInterestDetailRemoved() {
  }
}
