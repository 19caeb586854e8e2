// Stand-in for the host platform's OrganizationZoneAdmin: only the members this code base calls.
package entity;

public class OrganizationZoneAdmin {
}
