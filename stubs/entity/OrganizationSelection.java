// Stand-in for the host platform's OrganizationSelection: only the members this code base calls.
package entity;

public class OrganizationSelection {
  public OrganizationSelection(Object o) {
  }

  public void setOrganization(Organization organization) {
  }
}
