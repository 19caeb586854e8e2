// Stand-in for the host platform's ICoercer: only the members this code base calls.
package gw.lang.parser;

public class ICoercer {
}
