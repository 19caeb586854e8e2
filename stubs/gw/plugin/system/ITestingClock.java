// Stand-in for the host platform's ITestingClock: only the members this code base calls.
package gw.plugin.system;

public class ITestingClock {
}
