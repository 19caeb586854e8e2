// Stand-in for the host platform's WCCovEmpCost: only the members this code base calls.
package entity;

public class WCCovEmpCost {
}
