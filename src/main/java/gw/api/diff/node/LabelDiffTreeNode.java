/*
 * Text node that is never a title; without a date, the label is the plain text.
 */
package gw.api.diff.node;

import java.util.Date;

public class LabelDiffTreeNode extends TextDiffTreeNode {

  public LabelDiffTreeNode(String text, int sortOrder) {
    this(text, null, sortOrder);
  }

  public LabelDiffTreeNode(String text, Date effDate, int sortOrder) {
    super(text, effDate, false, sortOrder);
  }

}
