// Stand-in for the host platform's BAStateCovCost: only the members this code base calls.
package entity;

public class BAStateCovCost {
}
