// Stand-in for the host platform's NamePrefix: only the members this code base calls.
package typekey;

public class NamePrefix {
}
