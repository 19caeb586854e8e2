// Stand-in for the host platform's JobWizardStepConfig: only the members this code base calls.
package com.elnovio.pc.web.job.wizard;

public class JobWizardStepConfig {
}
