// Stand-in for the host platform's IProductModelSyncIssueWrapper: only the members this code base calls.
package gw.web.productmodel;

public class IProductModelSyncIssueWrapper {
}
