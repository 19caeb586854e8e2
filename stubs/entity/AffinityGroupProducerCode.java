// Stand-in for the host platform's AffinityGroupProducerCode: only the members this code base calls.
package entity;

public class AffinityGroupProducerCode {
}
