/*
 * Diff tree node for a removed item. The before column shows a localized existed text and the
 * after column a localized removed text, both looked up on each call.
 */
package gw.api.diff.node;

import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.diff.DiffRemove;

import java.util.Date;

public class RemoveDiffTreeNode extends AbstractDiffItemDiffTreeNode  {

    public RemoveDiffTreeNode(DiffRemove item, String description, Date effDate, int sortOrder) {
        super(item, description, effDate, sortOrder);
    }

    @Override
    public String getValue1() {
        return new DisplayKey("Java.Diff.Existed").localize();
    }

    @Override
    public String getValue2() {
        return new DisplayKey("Java.Diff.Removed").localize();
    }
}
