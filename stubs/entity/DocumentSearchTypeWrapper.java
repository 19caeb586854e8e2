// Stand-in for the host platform's DocumentSearchTypeWrapper: only the members this code base calls.
package entity;

public class DocumentSearchTypeWrapper {
}
