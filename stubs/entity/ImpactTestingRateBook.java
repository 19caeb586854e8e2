// Stand-in for the host platform's ImpactTestingRateBook: only the members this code base calls.
package entity;

public class ImpactTestingRateBook {
}
