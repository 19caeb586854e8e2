// Stand-in for the host platform's TaxLocation: only the members this code base calls.
package entity;

public class TaxLocation {
}
