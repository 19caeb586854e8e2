// Stand-in for the host platform's AffinityGroupProduct: only the members this code base calls.
package entity;

public class AffinityGroupProduct {
}
