// Stand-in for the host platform's PageHelper: only the members this code base calls.
package gw.api.web;

public interface PageHelper {
}
