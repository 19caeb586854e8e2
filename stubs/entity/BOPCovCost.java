// Stand-in for the host platform's BOPCovCost: only the members this code base calls.
package entity;

public class BOPCovCost {
}
