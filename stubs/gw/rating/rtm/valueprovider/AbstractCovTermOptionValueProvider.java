// Stand-in for the host platform's AbstractCovTermOptionValueProvider: only the members this code base calls.
package gw.rating.rtm.valueprovider;

public interface AbstractCovTermOptionValueProvider {
}
