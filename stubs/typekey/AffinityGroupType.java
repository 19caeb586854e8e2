// Stand-in for the host platform's AffinityGroupType: only the members this code base calls.
package typekey;

public class AffinityGroupType {
}
