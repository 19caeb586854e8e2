// Stand-in for the host platform's HOPLine: only the members this code base calls.
package entity;

public class HOPLine {
}
