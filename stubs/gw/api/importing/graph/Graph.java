// Stand-in for the host platform's Graph: only the members this code base calls.
package gw.api.importing.graph;

public class Graph {
}
