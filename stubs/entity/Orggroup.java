// Stand-in for the host platform's Orggroup: only the members this code base calls.
package entity;

public class Orggroup {
}
