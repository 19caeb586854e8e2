/*
 * Diff tree node for an added item. The before column shows a localized not-applicable text and
 * the after column a localized added text, both looked up on each call.
 */
package gw.api.diff.node;

import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.diff.DiffAdd;

import java.util.Date;

public class AddDiffTreeNode extends AbstractDiffItemDiffTreeNode {
    public AddDiffTreeNode(DiffAdd item, String description, Date effDate, int sortOrder) {
        super(item, description, effDate, sortOrder);
    }

    @Override
    public String getValue1() {
        return new DisplayKey("Java.Diff.NotApplicable").localize();
    }

    @Override
    public String getValue2() {
        return new DisplayKey("Java.Diff.Added").localize();
    }
}
