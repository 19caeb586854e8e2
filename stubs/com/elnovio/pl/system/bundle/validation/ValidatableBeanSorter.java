// Stand-in for the host platform's ValidatableBeanSorter: only the members this code base calls.
package com.elnovio.pl.system.bundle.validation;

public interface ValidatableBeanSorter {
}
