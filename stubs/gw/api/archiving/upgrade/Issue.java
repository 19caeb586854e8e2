// Stand-in for the host platform's Issue: only the members this code base calls.
package gw.api.archiving.upgrade;

public class Issue {
}
