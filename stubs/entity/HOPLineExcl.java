// Stand-in for the host platform's HOPLineExcl: only the members this code base calls.
package entity;

public class HOPLineExcl {
}
