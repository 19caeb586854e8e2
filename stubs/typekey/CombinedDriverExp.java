// Stand-in for the host platform's CombinedDriverExp: only the members this code base calls.
package typekey;

public class CombinedDriverExp {
}
