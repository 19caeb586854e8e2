/*
 * Text node always flagged as a title; the constructor without a date leaves the label as the
 * plain text.
 */
package gw.api.diff.node;

import java.util.Date;

public class TitleDiffTreeNode extends TextDiffTreeNode {

  public TitleDiffTreeNode(String title, int sortOrder) {
    this(title, null, sortOrder);
  }

  public TitleDiffTreeNode(String title, Date effDate, int sortOrder) {
    super(title, effDate, true, sortOrder);
  }
}
