package com.elnovio.pc.web.print.util;

import com.elnovio.pl.web.navigation.Location;
import com.elnovio.pl.web.navigation.PrintableLocation;
import com.elnovio.pl.web.panel.InfoBarWidget;
import com.elnovio.pl.web.print.context.PdfPrintContext;
import com.elnovio.pl.web.print.context.PrintContext;
import com.elnovio.pl.web.print.render.FOPRenderer;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;

public class WizardPrintUtil {
  private WizardPrintUtil() {
  }

  /**
   * Prints the header for the wizard perspective page including the page label (created from
   * corresponding print settings entry) and the perspective info bar.
   * <p/>
   * Each part is wrapped into its own page header cell.
   */

  public static void printHeader(PrintContext context, Location wizard) throws IOException {
    // The cast assumes the context prints through FOP; any other renderer throws
    // ClassCastException.
    FOPRenderer printRenderer = (FOPRenderer)context.getPrintRenderer();

    // The page label goes in the "start" cell and the info bar in the "end" cell. Each cell is
    // closed before the next one opens.
    printRenderer.printPageHeaderCellStart("start");
    printPageLabel(context, printRenderer);
    printRenderer.printPageHeaderCellEnd();

    // print info bar
    printRenderer.printPageHeaderCellStart("end");
    printInfoBar(context, wizard);
    printRenderer.printPageHeaderCellEnd();
  }


  /**
   * Generate the document page-sequence end
   */
  public static final void generatePageEnd(PdfPrintContext printContext)
      throws IOException {

    FOPRenderer fopRenderer = (FOPRenderer) printContext.getPrintRenderer();
    // The body is closed before the sequence, the reverse of the order generatePageStart opens
    // them.
    fopRenderer.printPageSequenceBodyEnd();
    fopRenderer.printPageSequenceEnd();
  }

  /**
   * Generate the first portion of the document page-sequence start
   */
  public static final void generatePageStart(PdfPrintContext printContext, PrintableLocation headerLocation
  )
      throws IOException {
    FOPRenderer fopRenderer = (FOPRenderer) printContext.getPrintRenderer();
    fopRenderer.printPageSequenceStart();
    // Without a header location no header block is written, but the footer is still printed.
    if (headerLocation != null) {
      fopRenderer.printPageHeaderStart();
      headerLocation.printHeader(printContext);
      fopRenderer.printPageHeaderEnd();
    }
    fopRenderer.printPageFooter();

    // The body start is written last, after the header and footer, so anything printed afterwards
    // lands in the page body.
    fopRenderer.printPageSequenceBodyStart();
  }

  /**
   * Generate an xsl page-break
   */
  public static final void generatePageBreak(PdfPrintContext printContext, PrintableLocation headerLocation)
      throws IOException {
    // A break is a close followed by a reopen, so callers must already be inside an open page
    // sequence body.
    generatePageEnd(printContext);
    generatePageStart(printContext, headerLocation);
  }

  /**
   * Adds a page label to the print output according to the corresponding print settings attribute.
   */
  private static void printPageLabel(PrintContext printContext, FOPRenderer printRenderer) throws IOException {
    // Missing print settings or an empty label leave the start cell empty instead of failing, so
    // the cell pair is still balanced.
    if (printContext.getPrintSettings() != null) {
      String pageHeaderLabel = printContext.getPrintSettings().getHeaderLabel();
      if (!StringUtils.isEmpty(pageHeaderLabel)) {
        printRenderer.print(pageHeaderLabel);
      }
    }
  }

  /**
   * Print the wizard perspective info bar (containing info about the wizard / perspectives item).
   */
  private static void printInfoBar(PrintContext context, Location wizard) throws IOException {
    InfoBarWidget infoBar = wizard.getInfoBar();
    // A wizard without an info bar leaves the end cell empty.
    if (infoBar != null) {
      infoBar.print(context);
    }
  }

}
