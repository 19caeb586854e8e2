// Stand-in for the host platform's HOPCoveragePartCond: only the members this code base calls.
package entity;

public class HOPCoveragePartCond {
}
