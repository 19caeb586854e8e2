/*
 * Diff tree node for a changed item that shows the given before and after values as its two
 * columns.
 */
package gw.api.diff.node;

import gw.api.diff.DiffItem;

import java.util.Date;

public class ChangeDiffTreeNode extends AbstractDiffItemDiffTreeNode {

    private String _value1;
    private String _value2;

    public ChangeDiffTreeNode(DiffItem item, String description, Date effDate, String value1, String value2, int sortOrder) {
        super(item, description, effDate, sortOrder);
        // A null value is stored as an empty string once here, rather than handled on each getter
        // call.
        _value1 = formatString(value1);
        _value2 = formatString(value2);
    }

    @Override
    public String getValue1() {
        return _value1;
    }

    @Override
    public String getValue2() {
        return _value2;
    }
}
