// Stand-in for the host platform's VersionListUtil: only the members this code base calls.
package com.elnovio.commons.entity.effdate;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.effdate.EffDatedKey;
import gw.pl.persistence.core.effdate.EffDatedVersionList;

public class VersionListUtil {
  public static EffDatedVersionList createVersionList(Bundle bundle, EffDatedKey effDatedKey) {
    return null;
  }
}
