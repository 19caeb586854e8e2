// Stand-in for the host platform's RowTreeRootNode: only the members this code base calls.
package gw.api.tree;

public class RowTreeRootNode {
}
