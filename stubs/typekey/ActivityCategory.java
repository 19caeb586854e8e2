// Stand-in for the host platform's ActivityCategory: only the members this code base calls.
package typekey;

public class ActivityCategory {
}
