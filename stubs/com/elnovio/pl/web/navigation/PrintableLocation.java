// Stand-in for the host platform's PrintableLocation: only the members this code base calls.
package com.elnovio.pl.web.navigation;

import com.elnovio.pl.web.print.context.PdfPrintContext;

public interface PrintableLocation {
  default void printHeader(PdfPrintContext pdfPrintContext) {
  }
}
