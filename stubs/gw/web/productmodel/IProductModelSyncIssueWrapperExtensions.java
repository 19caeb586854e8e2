// Stand-in for the host platform's IProductModelSyncIssueWrapperExtensions: only the members this code base calls.
package gw.web.productmodel;

public class IProductModelSyncIssueWrapperExtensions {
}
