/*
 * Produces change nodes that describe an effective-dated entity's effective-date windows.
 * createWindowChangeNode hands a creator to the inherited createNodeWithCreator. That creator
 * builds a ChangeDiffTreeNode whose old and new values are the window text of the based-on version
 * and of the entity itself. getPropertyValueAsString reads the entity's ContiguousDateRanges
 * property by reflection and formats each range as a localized start/end pair. It joins the pairs
 * with a localized delimiter and wraps the whole in a localized summary message.
 */
package gw.api.diff.node.generator;

import com.elnovio.pl.system.locale.DisplayKey;

import entity.EffDated;

import gw.api.diff.DiffDisplayUtil;
import gw.api.diff.DiffWindow;
import gw.api.diff.expression.IParentEntitySupplier;
import gw.api.diff.node.AbstractOrderedDiffTreeNode;
import gw.api.diff.node.ChangeDiffTreeNode;
import gw.api.diff.node.key.DiffTreeNodeKey;
import gw.api.util.Range;
import gw.lang.reflect.ReflectUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class WindowNodeGenerator extends AbstractNodeGenerator implements IWindowNodeGenerator {
  public WindowNodeGenerator(int sortOrder, IKeyedNodeGenerator parent, IParentEntitySupplier parentEntitySupplier) {
    super(sortOrder, parent, parentEntitySupplier);
  }

  @Override
  public ChangeDiffTreeNode createWindowChangeNode(final EffDated entity, Map<DiffTreeNodeKey, AbstractOrderedDiffTreeNode> nodeMap, final Date effDate) {
    return createNodeWithCreator(entity, effDate, nodeMap, new IValueCreator<ChangeDiffTreeNode>() {
      @Override
      public ChangeDiffTreeNode createValue() {
        DiffWindow diffWindow = new DiffWindow(entity);
        EffDated basedOn = entity.getBasedOnUntyped();
        // Without a based-on version, the old value is an empty string instead of a formatted
        // window list.
        return new ChangeDiffTreeNode(diffWindow, new DisplayKey("Java.Diff.Window.Label").localize(), effDate,
                basedOn == null ? "" : getPropertyValueAsString(basedOn),
                getPropertyValueAsString(entity), getSortOrder());
      }
    });
  }

  public String getPropertyValueAsString(EffDated entity) {
    // An empty range list still returns the summary message, wrapped around an empty string.
    List<Range<Date>> dateRanges = (List<Range<Date>>)ReflectUtil.getProperty(entity, "ContiguousDateRanges" );
    String effectiveDateRanges = "";
    boolean firstDate = true;
    for ( Range<Date> range : dateRanges ) {
      // The delimiter is added before every range except the first, so three ranges give range1,
      // delimiter, range2, delimiter, range3.
      if ( firstDate ) {
        firstDate = false;
      } else {
        effectiveDateRanges += new DisplayKey("Java.Diff.Window.RangeDelimeter").localize();
      }
      String rangeStart = DiffDisplayUtil.formatDateForDiffDisplay((Date) range.getStart());
      String rangeEnd = DiffDisplayUtil.formatDateForDiffDisplay((Date) range.getEnd());
      effectiveDateRanges += new DisplayKey("Java.Diff.Window.DateRange").localize( rangeStart, rangeEnd );
    }
    return new DisplayKey("Java.Diff.Window.EffectiveDateRanges").localize(effectiveDateRanges);
  }
}
