// Stand-in for the host platform's UWCompanyFilteredLookup: only the members this code base calls.
package entity;

public class UWCompanyFilteredLookup {
}
