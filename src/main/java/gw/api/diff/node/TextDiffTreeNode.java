/*
 * Diff tree node that carries only a label, with an isTitle flag chosen by the caller. Both value
 * columns are empty strings, and toString prints just the quoted label.
 */
package gw.api.diff.node;

import java.util.Date;

public class TextDiffTreeNode extends AbstractOrderedDiffTreeNode {
    private boolean _isTitle;

    public TextDiffTreeNode(String text, boolean isTitle, int sortOrder) {
        // Passing a null date leaves the label as the text alone.
        this(text, null, isTitle, sortOrder);
    }

    public TextDiffTreeNode(String text, Date effDate, boolean isTitle, int sortOrder) {
        super(text, effDate, sortOrder);
        _isTitle = isTitle;
    }

    public boolean getIsTitle() {
        return _isTitle;
    }

    @Override
    public String getValue1() {
        return "";
    }

    @Override
    public String getValue2() {
        return "";
    }

    @Override
    public String toString() {
        return "\"" + getLabel() + "\"";
    }
}
