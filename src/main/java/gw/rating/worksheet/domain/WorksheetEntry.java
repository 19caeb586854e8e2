/*
 * Base for each worksheet node, holding a description, a timestamp, operand and child-entry lists
 * and a parent link. writeXml and readXml hold the serialization the subclasses share: each
 * subclass's toXml creates its element and sets its own attributes before calling writeXml, and
 * its fromXml reads attributes and calls readXml, which also deserializes children. pseudoCode is
 * the per-subclass text rendering that writeXml can embed as an XML comment.
 */
package gw.rating.worksheet.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.rating.worksheet.WorksheetUtil;
import gw.util.GWBaseDateCoreEnhancement;
import gw.xml.parser2.PLXMLNode;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public abstract class WorksheetEntry implements WorksheetEntryContainer, WorksheetXmlSerializable, WorksheetOperandContainer, IGosuClassObject {

  Date _timeStamp;
  String _desc;
  List<WorksheetOperand> _operands;
  List<WorksheetEntry> _entries;
  WorksheetEntryContainer _parent;

  static {
    GosuClassPathThing.init();
  }

  public Date getTimestamp() {
    return _timeStamp;
  }

  public void setTimestamp(Date timeStamp) {
    this._timeStamp = timeStamp;
  }

  public String getDescription() {
    return _desc;
  }

  public void setDescription(String desc) {
    this._desc = desc;
  }

  public List<WorksheetOperand> getWorksheetOperands() {
    return _operands;
  }

  public void setWorksheetOperands(List<WorksheetOperand> operands) {
    this._operands = operands;
  }

  public List<WorksheetEntry> getWorksheetEntries() {
    return _entries;
  }

  public void setWorksheetEntries(List<WorksheetEntry> entries) {
    this._entries = entries;
  }

  public WorksheetEntryContainer getParent() {
    return _parent;
  }

  public void setParent(WorksheetEntryContainer parent) {
    this._parent = parent;
  }

  protected abstract void pseudoCode(StringBuilder buffer, boolean outputValues);

  /**
   * operExtraTag chooses where operands go: null writes them directly under xmlNode, and any other
   * value wraps them in a new child element of that name. Timestamps and the pseudo-code comment
   * appear only when the config extension exists and enables them.
   */
  protected void writeXml(PLXMLNode xmlNode, String operExtraTag) {
    var extension = PCExtensionInterfacesEnhancement.getIWorksheetConfigExtensions();
    if (extension == null ? false : extension.isIncludeTimestamps()) {
      xmlNode.setAttributeValue("Timestamp", WorksheetUtil.serializeDate(_timeStamp));
    }
    xmlNode.setAttributeValue("Description", _desc);
    List<WorksheetOperand> operands = this.getWorksheetOperands();
    int operandCount = operands == null ? 0 : CoreIterableEnhancement.getCount(operands, new SimpleTypeLazyTypeResolver("gw.rating.worksheet.domain.WorksheetOperand", "_default_"));
    // A null or empty operand list writes nothing, not even the wrapper element.
    if (operandCount > 0) {
      if (operExtraTag != null) {
        var operNode = new PLXMLNode(operExtraTag);
        xmlNode.addChild(operNode);
        WorksheetUtil.writeOperandsXml(operNode, _operands);
      } else {
        WorksheetUtil.writeOperandsXml(xmlNode, _operands);
      }
    }
    // Child entries are written on every call, after the operands.
    WorksheetUtil.writeEntriesXml(xmlNode, this.getWorksheetEntries());
    var commentExtension = PCExtensionInterfacesEnhancement.getIWorksheetConfigExtensions();
    var toComment = commentExtension == null ? false : commentExtension.isIncludePseudoCodeAsComment();
    if (toComment) {
      // Notes get no pseudo code comment
      IType thisType = GosuRuntimeMethods.typeof(this);
      IType noteType = TypeSystem.getByFullName("gw.rating.worksheet.domain.WorksheetNote", "_default_");
      // Identity is checked first, then equals, so a type that is a different object but equal to
      // the note type still counts as a note.
      if (thisType != noteType && (thisType == null || noteType == null || !thisType.equals(noteType))) {
        var buffer = new StringBuilder();
        // Values are included in the comment, since true is passed.
        pseudoCode(buffer, true);
        xmlNode.setComment(buffer.toString());
      }
    }
  }

  protected void readXml(PLXMLNode xmlNode) {
    this._desc = xmlNode.getAttributeValue("Description");
    String timestamp = xmlNode.getAttributeValue("Timestamp");
    // Without a Timestamp attribute, the constructor's current date stays in place.
    if (timestamp != null && CoreStringEnhancement.isHasContent(timestamp)) {
      this._timeStamp = WorksheetUtil.deserializeDate(xmlNode.getAttributeValue("Timestamp"));
    }
    WorksheetUtil.deserializeChildren(this, xmlNode);
  }

  /**
   * Serializes the whole subtree to XML, which may also run pseudoCode for the comment.
   */
  public String toString() {
    return toXml().asUTFString();
  }

  /**
   * New entries start with the current date and empty lists, so the operand and entry getters
   * return non-null lists until a setter replaces them.
   */
  public WorksheetEntry() {
    this._timeStamp = GWBaseDateCoreEnhancement.getCurrentDate();
    this._desc = null;
    this._operands = new LinkedList<WorksheetOperand>();
    this._entries = new LinkedList<WorksheetEntry>();
    this._parent = null;
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
