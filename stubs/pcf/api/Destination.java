// Stand-in for the host platform's Destination: only the members this code base calls.
package pcf.api;

public class Destination {
}
