// Stand-in for the host platform's ErrorCollector: only the members this code base calls.
package gw.rating.rtm.domain;

public class ErrorCollector {
}
