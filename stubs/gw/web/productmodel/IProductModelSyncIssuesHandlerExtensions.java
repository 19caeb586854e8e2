// Stand-in for the host platform's IProductModelSyncIssuesHandlerExtensions: only the members this code base calls.
package gw.web.productmodel;

import entity.Coverable;
import java.util.List;

public class IProductModelSyncIssuesHandlerExtensions {
  public List syncCoveragesAndFindIssues(Coverable[] coverables) {
    return null;
  }
}
