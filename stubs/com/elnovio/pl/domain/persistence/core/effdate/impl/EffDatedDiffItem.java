// Stand-in for the host platform's EffDatedDiffItem: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core.effdate.impl;

public interface EffDatedDiffItem {
}
