// Stand-in for the host platform's WizardStepIterator: only the members this code base calls.
package com.elnovio.pl.web.navigation.wizard;

public class WizardStepIterator {
}
