// Stand-in for the host platform's PolicyAddlNamedInsured: only the members this code base calls.
package entity;

public interface PolicyAddlNamedInsured extends PlcyNonPriNamedInsured {
  default void setRelationship(Object o) {
  }
}
