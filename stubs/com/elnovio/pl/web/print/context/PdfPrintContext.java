// Stand-in for the host platform's PdfPrintContext: only the members this code base calls.
package com.elnovio.pl.web.print.context;

import com.elnovio.pl.web.print.render.FOPRenderer;

public class PdfPrintContext {
  public FOPRenderer getPrintRenderer() {
    return null;
  }
}
