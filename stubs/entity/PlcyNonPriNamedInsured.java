// Stand-in for the host platform's PlcyNonPriNamedInsured: only the members this code base calls.
package entity;

public interface PlcyNonPriNamedInsured extends PolicyNamedInsured {
}
