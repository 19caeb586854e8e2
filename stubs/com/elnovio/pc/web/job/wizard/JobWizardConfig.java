// Stand-in for the host platform's JobWizardConfig: only the members this code base calls.
package com.elnovio.pc.web.job.wizard;

public class JobWizardConfig {
}
