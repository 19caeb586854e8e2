// Stand-in for the host platform's ExportDataSet: only the members this code base calls.
package com.elnovio.pl.system.exim;

public interface ExportDataSet {
}
