// Stand-in for the host platform's Destination: only the members this code base calls.
package com.elnovio.pl.web.navigation;

import com.elnovio.pc.web.job.wizard.JobWizard;

public class Destination {
  public Destination(JobWizard jobWizard) {
  }

  public Location go() {
    return null;
  }
}
