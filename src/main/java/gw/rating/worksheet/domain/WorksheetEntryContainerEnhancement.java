/*
 * Static helpers that act on a WorksheetEntryContainer passed in as _this: they add entries to it,
 * write its entries to XML and render pseudo-code. getAllWorksheetEntries walks the container and
 * its nested containers through WorksheetUtil.recurseWorksheetHierarchy and keeps only
 * WorksheetEntry items. worksheetPseudoCode renders that whole flattened list, while the XML
 * helpers use only the container's direct entries. addWorksheetEntries hands each element to
 * addWorksheetEntry, which appends it and sets the entry's parent back to the container.
 */
package gw.rating.worksheet.domain;

import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.xml.parser2.PLXMLNode;

import java.util.ArrayList;
import java.util.List;

public class WorksheetEntryContainerEnhancement {
  private static gw.rating.worksheet.domain.WorksheetEntryContainer enhancedType;
  static {
    // Runs GosuClassPathThing.init once, when the class is loaded and before any helper runs.
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }
  
  public static String worksheetPseudoCode(gw.rating.worksheet.domain.WorksheetEntryContainer _this) {
    // The builder sits in a one-element final array so the anonymous Procedure1 below can append
    // to the same instance.
    final StringBuilder[] buffer = new StringBuilder[] {new StringBuilder()};
    // A null container yields a null list, which is turned into a NullPointerException just below.
    List<gw.rating.worksheet.domain.WorksheetEntry> allWorksheetEntries = (_this == null ? (List<gw.rating.worksheet.domain.WorksheetEntry>) null : getAllWorksheetEntries(_this));
    if (allWorksheetEntries == null) {
      throw new NullPointerException();
    }
    {
      Procedure1<gw.rating.worksheet.domain.WorksheetEntry> __f = new Procedure1<gw.rating.worksheet.domain.WorksheetEntry>() {
        public void invoke(final gw.rating.worksheet.domain.WorksheetEntry w) {
          // Each entry writes its pseudo-code with values included and is followed by a newline,
          // so two entries rendering "a" and "b" give "a\nb\n".
          w.pseudoCode(buffer[0], true);
          buffer[0].append("\n");
        }
      };
      for (gw.rating.worksheet.domain.WorksheetEntry elt : allWorksheetEntries) {
        __f.invoke(elt);
      }
    }
    return buffer[0].toString();
  }

  public static String worksheetEntriesString(gw.rating.worksheet.domain.WorksheetEntryContainer _this) {
    PLXMLNode pl = new PLXMLNode("WorksheetEntries");
    // Only direct entries are written here; entries of nested containers are not collected, unlike
    // in worksheetPseudoCode.
    gw.rating.worksheet.WorksheetUtil.writeEntriesXml(pl, (_this == null ? (List<gw.rating.worksheet.domain.WorksheetEntry>) null : _this.getWorksheetEntries()));
    return pl.asUTFString();
  }

  /**
   * With a null container the add dereferences null and throws before setParent runs.
   */
  public static void addWorksheetEntry(gw.rating.worksheet.domain.WorksheetEntryContainer _this, gw.rating.worksheet.domain.WorksheetEntry args) {
    (_this == null ? (List<gw.rating.worksheet.domain.WorksheetEntry>) null : _this.getWorksheetEntries()).add(args);
    // Sets the back-reference from the entry to the container after the entry is in the list.
    args.setParent(_this);
  }

  /**
   * The list is raw, and each element is cast to WorksheetEntry when it is visited. A non-entry
   * element throws ClassCastException, and elements before it stay added.
   */
  public static void addWorksheetEntries(gw.rating.worksheet.domain.WorksheetEntryContainer _this, List args) {
    List renamed = args;
    if (renamed == null) {
      throw new NullPointerException();
    }
    {
      Procedure1<gw.rating.worksheet.domain.WorksheetEntry> __f = new Procedure1<gw.rating.worksheet.domain.WorksheetEntry>() {
        public void invoke(final gw.rating.worksheet.domain.WorksheetEntry e) {
          // The null check sits inside the per-element closure, so an empty list with a null
          // container returns without error.
          if (_this == null) {
            throw new NullPointerException();
          }
          gw.rating.worksheet.domain.WorksheetEntryContainerEnhancement.addWorksheetEntry(_this, e);
        }
      };
      for (Object elt : renamed) {
        __f.invoke((gw.rating.worksheet.domain.WorksheetEntry) elt);
      }
    }
  }

  /**
   * Includes entries from sub-worksheetholders as well
   */
  public static List getAllWorksheetEntries(gw.rating.worksheet.domain.WorksheetEntryContainer _this) {
    ArrayList list = new ArrayList();
    // Fills list with the nodes found by walking the hierarchy from this container.
    gw.rating.worksheet.WorksheetUtil.recurseWorksheetHierarchy(_this, list, false);
    // Filters the collected nodes down to those whose type is WorksheetEntry, dropping any other
    // kind of node the walk produced.
    return CoreIterableEnhancement.whereTypeIs(list, ClassLazyTypeResolver.Object, new SimpleTypeLazyTypeResolver("gw.rating.worksheet.domain.WorksheetEntry", "_default_"), TypeSystem.getByFullName("gw.rating.worksheet.domain.WorksheetEntry", "_default_"));
  }

  public static void addChildWorksheetNodes(gw.rating.worksheet.domain.WorksheetEntryContainer _this, PLXMLNode parentNode) {
    // Wrapped in a one-element final array so the anonymous Procedure1 can reach the parent node.
    final PLXMLNode[] parent = new PLXMLNode[] {parentNode};
    List<gw.rating.worksheet.domain.WorksheetEntry> worksheetEntries = (_this == null ? (List<gw.rating.worksheet.domain.WorksheetEntry>) null : _this.getWorksheetEntries());
    if (worksheetEntries == null) {
      throw new NullPointerException();
    }
    {
      Procedure1<gw.rating.worksheet.domain.WorksheetEntry> __f = new Procedure1<gw.rating.worksheet.domain.WorksheetEntry>() {
        public void invoke(final gw.rating.worksheet.domain.WorksheetEntry e) {
          // Each direct entry builds its own XML node, and the nodes are appended as children in
          // list order.
          parent[0].addChild(e.toXml());
        }
      };
      for (gw.rating.worksheet.domain.WorksheetEntry elt : worksheetEntries) {
        __f.invoke(elt);
      }
    }
  }

}
