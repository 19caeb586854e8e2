// Stand-in for the host platform's HOPCoveragePart: only the members this code base calls.
package entity;

public class HOPCoveragePart {
}
