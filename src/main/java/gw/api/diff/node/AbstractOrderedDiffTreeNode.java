/*
 * Base diff tree node that keeps a parent link and a child list ordered by sort order, then by
 * label. Children are sorted lazily: adding a child marks the list unsorted, and getChildren sorts
 * it once before returning a read-only view. addChild and removeChild keep each child's parent
 * field and its parent's list in step, so a node moved through them sits in one parent's list. The
 * label is fixed at construction from the text and an optional effective date.
 */
package gw.api.diff.node;

import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.diff.DiffDisplayUtil;
import gw.internal.ext.org.apache.commons.collections.ComparatorUtils;
import gw.pl.util.StaticInt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public abstract class AbstractOrderedDiffTreeNode implements IDiffTreeNode<AbstractOrderedDiffTreeNode> {
    private AbstractOrderedDiffTreeNode _parent;
    private List<AbstractOrderedDiffTreeNode> _children;
    private int _sortOrder;
    private boolean _sorted = false;
    private String _label;
    /**
     * Example: children with (order, label) of (1, B), (1, A) and (0, Z) sort as Z, A, B. Labels
     * use String ordering, which is case-sensitive.
     */
    private static Comparator<AbstractOrderedDiffTreeNode> COMPARATOR = ComparatorUtils.chainedComparator(
            new Comparator<AbstractOrderedDiffTreeNode>() {
                @Override
                public int compare(AbstractOrderedDiffTreeNode o1, AbstractOrderedDiffTreeNode o2) {
                    return StaticInt.get(o1.getSortOrder()).compareTo(o2.getSortOrder());
                }
            },
            new Comparator<AbstractOrderedDiffTreeNode>() {
                @Override
                public int compare(AbstractOrderedDiffTreeNode o1, AbstractOrderedDiffTreeNode o2) {
                    return o1.getLabel().compareTo(o2.getLabel());
                }
            }
    );

    public AbstractOrderedDiffTreeNode(String label, Date effDate, int sortOrder) {
        _children = new ArrayList<AbstractOrderedDiffTreeNode>();
        _label = formatLabelWithDate(label, effDate);
        _sortOrder = sortOrder;
    }

    public AbstractOrderedDiffTreeNode getParent() {
        return _parent;
    }

    public Collection<AbstractOrderedDiffTreeNode> getChildren() {
        // Sorting once here avoids re-sorting after every insertion.
        if (!_sorted) {
            Collections.sort(_children, COMPARATOR);
            _sorted = true;
        }
        return Collections.unmodifiableCollection(_children);
    }

    public void addChild(AbstractOrderedDiffTreeNode child) {
        // Detaching from the old parent first keeps the child in one list. A child already under
        // this node is removed and then appended, so it is never listed twice.
        AbstractOrderedDiffTreeNode oldParent = child.getParent();
        if (oldParent != null) {
            oldParent.removeChild(child);
        }

        _children.add(child);
        child._parent = this;
        _sorted = false;
    }

    public void removeChild(AbstractOrderedDiffTreeNode child) {
        // A child owned by another node is left alone; removal keeps order, so no re-sort is
        // flagged.
        if (child.getParent() == this) {
            _children.remove(child);
            child._parent = null;
        }
    }

    public String getLabel() {
        return _label;
    }

    public int getSortOrder() {
        return _sortOrder;
    }

    @Override
    public String toString() {
        return "\"" + getLabel() + "\": \"" + getValue1() + "\", \"" + getValue2() + "\"";
    }

    /**
     * A null text yields an empty label. With a date, the text and the formatted date are passed
     * as arguments to a localized display key.
     */
    public static String formatLabelWithDate(String text, Date aDate) {
        // Format the text
        String resultLabel = formatString(text);

        // Append to it if we have a date
        if (aDate != null) {
            String dateStr = DiffDisplayUtil.formatDateForDiffDisplay(aDate);
            resultLabel = new DisplayKey("Java.Diff.DiffEffectiveAsOf").localize(new Object[]{resultLabel, dateStr});
        }
        return resultLabel;
    }

    /** Ensure that the string isn't passed as null to the UI */
    protected static String formatString(String text) {
        if (text == null) {
            return "";
        } else {
            return text;
        }
    }
}
