// Stand-in for the host platform's ClaimSet: only the members this code base calls.
package entity;

public class ClaimSet {
}
