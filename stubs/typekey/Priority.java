// Stand-in for the host platform's Priority: only the members this code base calls.
package typekey;

public class Priority {
}
