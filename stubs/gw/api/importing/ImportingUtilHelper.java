// Stand-in for the host platform's ImportingUtilHelper: only the members this code base calls.
package gw.api.importing;

import entity.EffDatedBranch;

public interface ImportingUtilHelper {
  // The branch that effective-dated beans being imported belong to.
  EffDatedBranch getEffDatedBranchContext();
}
