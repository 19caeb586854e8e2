// Stand-in for the host platform's ParameterKey: only the members this code base calls.
package gw.api.system;

public class ParameterKey {
}
