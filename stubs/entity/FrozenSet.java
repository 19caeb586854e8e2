// Stand-in for the host platform's FrozenSet: only the members this code base calls.
package entity;

public class FrozenSet {
}
