// Stand-in for the host platform's AssigneePicker: only the members this code base calls.
package gw.api.assignment;

public class AssigneePicker {
}
