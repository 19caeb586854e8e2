// Stand-in for the host platform's NameSuffix: only the members this code base calls.
package typekey;

public class NameSuffix {
}
