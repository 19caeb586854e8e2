// Stand-in for the host platform's ZoneType: only the members this code base calls.
package typekey;

public class ZoneType {
}
