// Stand-in for the host platform's CoverageValueProvider: only the members this code base calls.
package gw.rating.rtm.valueprovider;

public interface CoverageValueProvider {
}
