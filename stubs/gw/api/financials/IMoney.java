// Stand-in for the host platform's IMoney: only the members this code base calls.
package gw.api.financials;

public class IMoney {
}
