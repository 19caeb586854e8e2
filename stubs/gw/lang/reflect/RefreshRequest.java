// Stand-in for the host platform's RefreshRequest: only the members this code base calls.
package gw.lang.reflect;

public class RefreshRequest {
}
