// Stand-in for the host platform's VLLoader: only the members this code base calls.
package gw.api.domain;

import gw.pl.persistence.core.effdate.EffDatedVersionList;
import java.util.List;

public class VLLoader {
  public static List<EffDatedVersionList> allVersions(List<EffDatedVersionList> list, boolean b) {
    return null;
  }
}
