// Stand-in for the host platform's IMSignCovCost: only the members this code base calls.
package entity;

public class IMSignCovCost {
}
