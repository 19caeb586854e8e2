// Stand-in for the host platform's FOPRenderer: only the members this code base calls.
package com.elnovio.pl.web.print.render;

public class FOPRenderer {
  public void print(String s) {
  }

  public void printPageFooter() {
  }

  public void printPageHeaderCellEnd() {
  }

  public void printPageHeaderCellStart(String s) {
  }

  public void printPageHeaderEnd() {
  }

  public void printPageHeaderStart() {
  }

  public void printPageSequenceBodyEnd() {
  }

  public void printPageSequenceBodyStart() {
  }

  public void printPageSequenceEnd() {
  }

  public void printPageSequenceStart() {
  }
}
