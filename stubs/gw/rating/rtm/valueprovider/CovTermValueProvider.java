// Stand-in for the host platform's CovTermValueProvider: only the members this code base calls.
package gw.rating.rtm.valueprovider;

public interface CovTermValueProvider {
}
