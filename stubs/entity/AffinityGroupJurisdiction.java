// Stand-in for the host platform's AffinityGroupJurisdiction: only the members this code base calls.
package entity;

public class AffinityGroupJurisdiction {
}
