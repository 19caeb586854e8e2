// Stand-in for the host platform's PublicGroupFinder: only the members this code base calls.
package gw.api.community;

public interface PublicGroupFinder {
}
