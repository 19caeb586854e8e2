// Stand-in for the host platform's GenderType: only the members this code base calls.
package typekey;

public class GenderType {
}
