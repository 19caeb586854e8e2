// Stand-in for the host platform's NetExcessOfLossRITreaty: only the members this code base calls.
package gw.pc.reinsurance.entity;

public interface NetExcessOfLossRITreaty {
}
