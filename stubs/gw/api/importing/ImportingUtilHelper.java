// Stand-in for the host platform's ImportingUtilHelper: only the members this code base calls.
package gw.api.importing;

public class ImportingUtilHelper {
}
