/*
 * Builds one shared set of fonts and cell styles inside a given XSSF workbook, so sheet writers
 * can fetch ready-made styles through getters instead of creating their own. The constructor
 * stores the workbook and runs initStyles. initStyles first creates every font, then the styles
 * that point at those fonts. Most styles start as a copy of _baseStyle, which has a 12 point font
 * and the locked flag set, and then change the fill, font, border, alignment or number format.
 * Every font and style is created in the workbook passed in, so they are for that workbook's cells
 * only.
 */
package gw.rating.rtm.excel;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.awt.Color;
import java.util.HashMap;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelStyles implements IGosuClassObject {

  static {
    // Runs once when the JVM initializes this class, before the first constructor call, so
    // GosuClassPathThing.init() has run before any instance exists.
    GosuClassPathThing.init();
  }
  
  /**
   * Owns every font and style created here. It is set once in the constructor and used by each
   * init method, so it must be non-null before initStyles runs.
   */
  XSSFWorkbook _workbook;

  
  /**
   * Template that most other styles copy through cloneStyleFrom. It must be built after _baseFont
   * and before any style that clones it.
   */
  XSSFCellStyle _baseStyle;
  
  /**
   * Starts empty. This class only returns or replaces the map through its accessors and never
   * reads or fills it, so callers decide what the integer keys mean.
   */
  HashMap<Integer, XSSFCellStyle> _cachedStyles = new HashMap<Integer, XSSFCellStyle>();
  
  // Excel styles
  XSSFCellStyle _propNameStyle;
  /**
   * Filled by initPropValueStyle, which derives the header, link, date, date-time and comment
   * variants below from this style.
   */
  XSSFCellStyle _propValueStyle;
  XSSFCellStyle _propValueHeaderStyle;
  XSSFCellStyle _propValueLinkStyle;
  XSSFCellStyle _propValueDateStyle;
  XSSFCellStyle _propValueDateTimeStyle;
  XSSFCellStyle _propValueCommentStyle;
  
  /**
   * Set by initHeaderStyle. The right-aligned variant is a copy of this style with only the
   * alignment changed.
   */
  XSSFCellStyle _colHeaderStyle;
  XSSFCellStyle _rightAlignColHeaderStyle;
  
  XSSFCellStyle _titleStyle;
  XSSFCellStyle _instructionStyle;
  XSSFCellStyle _bodyStyle;
  XSSFCellStyle _sectionHeaderStyle;
  XSSFCellStyle _displayNameStyle;
  XSSFCellStyle _dateStyle;
  XSSFCellStyle _dateTimeStyle;
  XSSFCellStyle _factorStyle;
  XSSFCellStyle _multilineStyle;
  XSSFCellStyle _errorStyle;
  XSSFCellStyle _noImportDisclaimerStyle;
  XSSFCellStyle _tableCodeErrorStyle;
  XSSFCellStyle _tableLinkErrorStyle;
  
  
  
  // Excel Fonts
  XSSFFont _titleFont;
  XSSFFont _instructionFont;
  XSSFFont _sectionHeaderFont;
  XSSFFont _columnHeaderFont;
  /**
   * The 12 point font that every cloned style inherits unless it sets a font of its own.
   */
  XSSFFont _baseFont;
  XSSFFont _boldFont;
  XSSFFont _italicFont;
  XSSFFont _linkFont;
  XSSFFont _noImportDisclaimerFont;
  XSSFFont _tableCodeErrorFont;
  XSSFFont _tableLinkErrorFont;
  
  
  /**
   * These are Excel number format codes, not java.text patterns. In the date format mm means
   * month, while in h:mm:ss the mm after h means minutes, and a single h shows the hour without a
   * leading zero.
   */
  static final String DATE_FORMAT = "yyyy-mm-dd";
  static final String DATE_TIME_FORMAT = "yyyy-mm-dd h:mm:ss";
  /**
   * The colors are built from RGB values. The property name and display name fills use the same
   * values (242,242,242), and the section header and property value header fills share
   * (216,228,228).
   */
  static final XSSFColor PROPERTY_NAME_FILL = new XSSFColor(new Color(242, 242, 242), null);
  static final XSSFColor DISPLAY_NAME_FILL = new XSSFColor(new Color(242, 242, 242), null);
  static final XSSFColor SECTION_HEADER_FILL = new XSSFColor(new Color(216, 228, 228), null);
  static final XSSFColor PROP_VAL_HEADER_FILL = new XSSFColor(new Color(216, 228, 228), null);
  static final XSSFColor COLUMN_HEADER_FILL = new XSSFColor(new Color(235, 241, 241), null);
  
  static final XSSFColor ERROR_ROW_FILL = new XSSFColor(new Color(255,255,195), null);
  static final XSSFColor HYPER_LINK_FONT_COLOR = new XSSFColor(new Color(0,0,255), null);
  
  /**
   * Shared by the disclaimer, table code error and table link error fonts, so changing it recolors
   * all three.
   */
  static final XSSFColor WARN_HIGHLIGHT_FONT_COLOR = new XSSFColor(new Color(183,31,37), null);
  
  
  /**
   * Initializes Excel styles for the supplied workbook.
   */
  public ExcelStyles(XSSFWorkbook book) {
    // Must be assigned before initStyles, because every init method creates its font or style
    // through _workbook.
    _workbook = book;
    // Because everything is built here, each style getter returns a style right after
    // construction.
    initStyles();
  }

  /**
   * Returns the live map, not a copy, so callers that add entries change what this object holds.
   */
  public HashMap<Integer, XSSFCellStyle> getColumnStyleCache() {
    return _cachedStyles;
  }

  /**
   * Replaces the map reference. A null argument is stored as is, and getColumnStyleCache then
   * returns null.
   */
  public void setColumnStyleCache(HashMap<Integer, XSSFCellStyle> cachedStyles) {
    this._cachedStyles = cachedStyles;
  }

  public XSSFCellStyle getPropNameStyle() {
    return _propNameStyle;
  }

  /**
   * Setters only swap the field and re-run no init method.
   */
  public void setPropNameStyle(XSSFCellStyle propNameStyle) {
    this._propNameStyle = propNameStyle;
  }

  public XSSFCellStyle getPropValueStyle() {
    return _propValueStyle;
  }

  /**
   * The header, link, date, date-time and comment styles were cloned from the old value during
   * initStyles, so they keep the attributes they copied then.
   */
  public void setPropValueStyle(XSSFCellStyle propValueStyle) {
    this._propValueStyle = propValueStyle;
  }

  public XSSFCellStyle getPropValueHeaderStyle() {
    return _propValueHeaderStyle;
  }

  public void setPropValueHeaderStyle(XSSFCellStyle propValueHeaderStyle) {
    this._propValueHeaderStyle = propValueHeaderStyle;
  }
  
  public XSSFCellStyle getPropValueLinkStyle() {
    return _propValueLinkStyle;
  }

  public void setPropValueLinkStyle(XSSFCellStyle propValueLinkStyle) {
    this._propValueLinkStyle = propValueLinkStyle;
  }
  
  public XSSFCellStyle getPropValueDateStyle() {
    return _propValueDateStyle;
  }

  public void setPropValueDateStyle(XSSFCellStyle propValueCalendarStyle) {
    this._propValueDateStyle = propValueCalendarStyle;
  }
  
  public XSSFCellStyle getPropValueDateTimeStyle() {
    return _propValueDateTimeStyle;
  }

  public void setPropValueDateTimeStyle(XSSFCellStyle propValueCalendarStyle) {
    this._propValueDateTimeStyle = propValueCalendarStyle;
  }


  public XSSFCellStyle getPropValueCommentStyle() {
    return _propValueCommentStyle;
  }

  public void setPropValueCommentStyle(XSSFCellStyle propValueCommentStyle) {
    this._propValueCommentStyle = propValueCommentStyle;
  }

  public XSSFCellStyle getColHeaderStyle() {
    return _colHeaderStyle;
  }

  /**
   * Leaves _rightAlignColHeaderStyle as it is; that style was cloned from the previous header
   * style in initHeaderStyle.
   */
  public void setColHeaderStyle(XSSFCellStyle colHeaderLabelStyle) {
    this._colHeaderStyle = colHeaderLabelStyle;
  }

  public XSSFCellStyle getRightAlignColHeaderStyle() {
    return _rightAlignColHeaderStyle;
  }

  public void setRightAlignColHeaderStyle(XSSFCellStyle rightAlignColHeaderStyle) {
    this._rightAlignColHeaderStyle = rightAlignColHeaderStyle;
  }

  public XSSFCellStyle getTitleStyle() {
    return _titleStyle;
  }

  public void setTitleStyle(XSSFCellStyle titleStyle) {
    this._titleStyle = titleStyle;
  }

  public XSSFCellStyle getInstructionStyle() {
    return _instructionStyle;
  }

  public void setInstructionStyle(XSSFCellStyle instructionStyle) {
    this._instructionStyle = instructionStyle;
  }

  public XSSFCellStyle getBodyStyle() {
    return _bodyStyle;
  }

  public void setBodyStyle(XSSFCellStyle bodyStyle) {
    this._bodyStyle = bodyStyle;
  }

  public XSSFCellStyle getSectionHeaderStyle() {
    return _sectionHeaderStyle;
  }

  public void setSectionHeaderStyle(XSSFCellStyle sectionHeaderStyle) {
    this._sectionHeaderStyle = sectionHeaderStyle;
  }

  public XSSFCellStyle getDisplayNameStyle() {
    return _displayNameStyle;
  }

  public void setDisplayNameStyle(XSSFCellStyle displayNameStyle) {
    this._displayNameStyle = displayNameStyle;
  }

  public XSSFCellStyle getDateStyle() {
    return _dateStyle;
  }

  public void setDateStyle(XSSFCellStyle dateStyle) {
    this._dateStyle = dateStyle;
  }

  public XSSFCellStyle getDateTimeStyle() {
    return _dateTimeStyle;
  }

  public void setDateTimeStyle(XSSFCellStyle dateTimeStyle) {
    this._dateTimeStyle = dateTimeStyle;
  }

  public XSSFCellStyle getFactorStyle() {
    return _factorStyle;
  }

  public void setFactorStyle(XSSFCellStyle factorStyle) {
    this._factorStyle = factorStyle;
  }

  public XSSFCellStyle getMultilineStyle() {
    return _multilineStyle;
  }

  public void setMultilineStyle(XSSFCellStyle multilineStyle) {
    this._multilineStyle = multilineStyle;
  }

  public XSSFCellStyle getErrorStyle() {
    return _errorStyle;
  }

  public void setErrorStyle(XSSFCellStyle errorStyle) {
    this._errorStyle = errorStyle;
  }

  public XSSFCellStyle getNoImportDisclaimerStyle() {
    return _noImportDisclaimerStyle;
  }

  public void setNoImportDisclaimerStyle(XSSFCellStyle noImportDisclaimerStyle) {
    this._noImportDisclaimerStyle = noImportDisclaimerStyle;
  }

  public XSSFCellStyle getTableCodeErrorStyle() {
    return _tableCodeErrorStyle;
  }

  public void setTableCodeErrorStyle(XSSFCellStyle tableCodeErrorStyle) {
    this._tableCodeErrorStyle = tableCodeErrorStyle;
  }

  public XSSFCellStyle getTableLinkErrorStyle() {
    return _tableLinkErrorStyle;
  }

  public void setTableLinkErrorStyle(XSSFCellStyle tableLinkErrorStyle) {
    this._tableLinkErrorStyle = tableLinkErrorStyle;
  }

  
  /**
   * Calling this again adds a fresh set of fonts and styles to the workbook and repoints every
   * field at them. The earlier objects stay registered in the workbook.
   */
  public final void initStyles() {
    // Fonts come first because the style methods below pass these fields to setFont. A style built
    // before its font would receive a null field.
    initBaseFont();
    initTitleFont();
    initInstructionFont();
    initBoldFont();
    initItalicFont();
    initSectionHeaderFont();
    initColumnHeaderFont();
    initLinkFont();
    initNoImportDisclaimerFont();
    initTableCodeErrorFont();
    initTableLinkErrorFont();
    
    // _baseStyle has to exist before the methods that clone it, and initHeaderStyle needs
    // _columnHeaderFont from above.
    initBaseStyle();
    initPropNameStyle();
    initHeaderStyle();
    
    initBodyStyle();
    initMultilineStyle();
    initErrorStyle();
    initSectionHeaderStyle();
    initDisplayNameStyle();
    initDateStyle();
    initDateTimeStyle();
    initFactorStyle();
    // Builds _propValueStyle and then, in the same call, its variants from it, so this one call
    // sets all six prop value fields.
    initPropValueStyle();
    initTitleStyle();
    initInstructionStyle();
    initNoImportDisclaimerStyle();
    initTableCodeErrorStyle();
    initTableLinkErrorStyle();
    
  }
  
  public void initTitleFont() {
    // 18 point bold, the largest font size in this class.
    _titleFont = _workbook.createFont();
    _titleFont.setBold(true);
    _titleFont.setFontHeightInPoints((short) 18);
  }
  
  public void initInstructionFont() {
    _instructionFont = _workbook.createFont();
    _instructionFont.setFontHeightInPoints((short) 12);
    _instructionFont.setItalic(true);
  }
  
  public void initBaseFont() {
    // The other 12 point fonts set the size themselves rather than copying this font, so changing
    // it here leaves them unchanged.
    _baseFont = _workbook.createFont();
    _baseFont.setFontHeightInPoints((short) 12);
  }
  
  public void initBoldFont() {
    _boldFont = _workbook.createFont();
    _boldFont.setFontHeightInPoints((short) 12);
    _boldFont.setBold(true);
  }
  
  public void initItalicFont() {
    _italicFont = _workbook.createFont();
    _italicFont.setFontHeightInPoints((short) 12);
    _italicFont.setItalic(true);
  }
  
  public void initLinkFont() {
    _linkFont = _workbook.createFont();
    _linkFont.setFontHeightInPoints((short) 12);
    // Font.U_SINGLE gives a single underline. Together with the blue color, cells using this font
    // look like links, although no hyperlink is attached here.
    _linkFont.setUnderline(Font.U_SINGLE);
    _linkFont.setColor(HYPER_LINK_FONT_COLOR);
  }
  
  public void initDisplayNameFont() {
  }
  
  public void initNoImportDisclaimerFont() {
    _noImportDisclaimerFont = _workbook.createFont();
    _noImportDisclaimerFont.setFontHeightInPoints((short) 12);
    // Bold, italic and the warning color together. The two table error fonts below are bold but
    // not italic.
    _noImportDisclaimerFont.setBold(true);
    _noImportDisclaimerFont.setItalic(true);
    _noImportDisclaimerFont.setColor(WARN_HIGHLIGHT_FONT_COLOR);
  }

  public void initTableCodeErrorFont() {
    _tableCodeErrorFont = _workbook.createFont();
    _tableCodeErrorFont.setFontHeightInPoints((short) 12);
    _tableCodeErrorFont.setBold(true);
    _tableCodeErrorFont.setColor(WARN_HIGHLIGHT_FONT_COLOR);
  }
  
  public void initTableLinkErrorFont() {
    _tableLinkErrorFont = _workbook.createFont();
    _tableLinkErrorFont.setFontHeightInPoints((short) 12);
    _tableLinkErrorFont.setBold(true);
    // The underline is the only difference from _tableCodeErrorFont.
    _tableLinkErrorFont.setUnderline(Font.U_SINGLE);
    _tableLinkErrorFont.setColor(WARN_HIGHLIGHT_FONT_COLOR);
  }

  /**
   * Initializes base style
   */
  public void initBaseStyle() {
    _baseStyle = _workbook.createCellStyle();
    _baseStyle.setFont(_baseFont);
    // The locked flag only restricts editing once the sheet is protected. Clones copy the flag, so
    // most styles here are locked too.
    _baseStyle.setLocked(true);
  }

  /**
   * Initializes property name style
   */
  public void initPropNameStyle() {
    _propNameStyle = _workbook.createCellStyle();
    // cloneStyleFrom copies the base font, the locked flag and the other attributes into this new
    // style. The setters after it change only the copy, never _baseStyle.
    _propNameStyle.cloneStyleFrom(_baseStyle);
    _propNameStyle.setFillForegroundColor(PROPERTY_NAME_FILL);
    // A foreground fill color only shows with a fill pattern; SOLID_FOREGROUND paints the whole
    // cell with PROPERTY_NAME_FILL.
    _propNameStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
  }
    
  /**
   * Initializes property value styles
   */
  public void initPropValueStyle() {
    _propValueStyle = _workbook.createCellStyle();
    _propValueStyle.cloneStyleFrom(_baseStyle);
    _propValueStyle.setAlignment(HorizontalAlignment.LEFT);
    
    _propValueHeaderStyle = _workbook.createCellStyle();
    // Cloned from _propValueStyle rather than _baseStyle, so it keeps the left alignment set
    // above. The link, date, date-time and comment styles do the same.
    _propValueHeaderStyle.cloneStyleFrom(_propValueStyle);
    _propValueHeaderStyle.setFillForegroundColor(PROP_VAL_HEADER_FILL);
    _propValueHeaderStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
    
    _propValueLinkStyle = _workbook.createCellStyle();
    _propValueLinkStyle.cloneStyleFrom(_propValueStyle);
    _propValueLinkStyle.setFont(_linkFont);
    
    _propValueDateStyle = _workbook.createCellStyle();
    _propValueDateStyle.cloneStyleFrom(_propValueStyle);
    // getFormat returns the workbook's index for this format string and adds the string the first
    // time it is seen, so _dateStyle and this style share one format entry.
    _propValueDateStyle.setDataFormat(_workbook.getCreationHelper().createDataFormat().getFormat(DATE_FORMAT));

    _propValueDateTimeStyle = _workbook.createCellStyle();
    _propValueDateTimeStyle.cloneStyleFrom(_propValueStyle);
    _propValueDateTimeStyle.setDataFormat(_workbook.getCreationHelper().createDataFormat().getFormat(DATE_TIME_FORMAT));

    
    _propValueCommentStyle = _workbook.createCellStyle();
    _propValueCommentStyle.cloneStyleFrom(_propValueStyle);
    // This font lives only in the comment style, not in a field. Each call of initPropValueStyle
    // adds another such font to the workbook.
    final XSSFFont courierFont = _workbook.createFont();
    courierFont.setFontName("Lucida Sans Typewriter");
    courierFont.setFontHeightInPoints((short) 10);
    _propValueCommentStyle.setFont(courierFont);
  }
    
  /**
   * Initializes column label style
   */
  public void initHeaderStyle() {
    _colHeaderStyle = _workbook.createCellStyle();
    _colHeaderStyle.cloneStyleFrom(_baseStyle);
    _colHeaderStyle.setFillForegroundColor(COLUMN_HEADER_FILL);
    _colHeaderStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
    // setFont after cloneStyleFrom replaces the copied base font with the 14 point bold,
    // underlined header font.
    _colHeaderStyle.setFont(_columnHeaderFont);
    
    _rightAlignColHeaderStyle = _workbook.createCellStyle();
    // Copying the finished header style keeps its fill, pattern and font. Only the alignment
    // differs, so header changes made above reach both styles.
    _rightAlignColHeaderStyle.cloneStyleFrom(_colHeaderStyle);
    _rightAlignColHeaderStyle.setAlignment(HorizontalAlignment.RIGHT);
  }
  
  public void initBodyStyle(){
    _bodyStyle = _workbook.createCellStyle();
    // A plain copy of the base style, but a separate style object, so a later edit to one leaves
    // the other unchanged.
    _bodyStyle.cloneStyleFrom(_baseStyle);
  }
  
  public void initMultilineStyle(){
    _multilineStyle = _workbook.createCellStyle();
    _multilineStyle.cloneStyleFrom(_baseStyle);
    // Wrapping lets line breaks in the value show as separate lines. Dotted borders are set on the
    // left, bottom and top, not on the right.
    _multilineStyle.setWrapText(true);
    _multilineStyle.setBorderLeft(BorderStyle.DOTTED);
    _multilineStyle.setBorderBottom(BorderStyle.DOTTED);
    _multilineStyle.setBorderTop(BorderStyle.DOTTED);
  }
  
  public void initErrorStyle(){
    _errorStyle = _workbook.createCellStyle();
    _errorStyle.cloneStyleFrom(_baseStyle);
    _errorStyle.setFillForegroundColor(ERROR_ROW_FILL);
    _errorStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
  }
  
  public void initSectionHeaderStyle() {
    _sectionHeaderStyle = _workbook.createCellStyle();
    _sectionHeaderStyle.cloneStyleFrom(_baseStyle);
    _sectionHeaderStyle.setFillForegroundColor(SECTION_HEADER_FILL);
    _sectionHeaderStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
    _sectionHeaderStyle.setFont(_sectionHeaderFont);
  }
  
  public void initDisplayNameStyle() {
    _displayNameStyle = _workbook.createCellStyle();
    _displayNameStyle.cloneStyleFrom(_baseStyle);
    _displayNameStyle.setFillForegroundColor(DISPLAY_NAME_FILL);
    _displayNameStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
  }
  
  public void initDateStyle(){
    _dateStyle = _workbook.createCellStyle();
    _dateStyle.cloneStyleFrom(_baseStyle);
    // Same format as the prop value date style, but it keeps the base style's alignment instead of
    // forcing left alignment.
    _dateStyle.setDataFormat(_workbook.getCreationHelper().createDataFormat().getFormat(DATE_FORMAT));
  }
  
  public void initDateTimeStyle() {
    _dateTimeStyle = _workbook.createCellStyle();
    _dateTimeStyle.setDataFormat(_workbook.getCreationHelper().createDataFormat().getFormat(DATE_TIME_FORMAT));
  }

  public void initFactorStyle() {
    _factorStyle = _workbook.createCellStyle();
    _factorStyle.cloneStyleFrom(_baseStyle);
    _factorStyle.setFont(_boldFont);
    // Only the left border is dotted; the other sides keep the base style's borders.
    _factorStyle.setBorderLeft(BorderStyle.DOTTED);
  }
  
  public void initTitleStyle() {
    _titleStyle = _workbook.createCellStyle();
    _titleStyle.cloneStyleFrom(_baseStyle);
    _titleStyle.setFont(_titleFont);
  }
  
  public void initInstructionStyle() {
    _instructionStyle = _workbook.createCellStyle();
    _instructionStyle.cloneStyleFrom(_baseStyle);
    _instructionStyle.setFont(_instructionFont);
  }

  /**
   * This style and the two after it differ from the base only by font, so their look comes from
   * the warning fonts built earlier in initStyles.
   */
  public void initNoImportDisclaimerStyle() {
    _noImportDisclaimerStyle = _workbook.createCellStyle();
    _noImportDisclaimerStyle.cloneStyleFrom(_baseStyle);
    _noImportDisclaimerStyle.setFont(_noImportDisclaimerFont);
  }
  
  public void initTableCodeErrorStyle() {
    _tableCodeErrorStyle = _workbook.createCellStyle();
    _tableCodeErrorStyle.cloneStyleFrom(_baseStyle);
    _tableCodeErrorStyle.setFont(_tableCodeErrorFont);
  }
  public void initTableLinkErrorStyle() {
    _tableLinkErrorStyle = _workbook.createCellStyle();
    _tableLinkErrorStyle.cloneStyleFrom(_baseStyle);
    _tableLinkErrorStyle.setFont(_tableLinkErrorFont);
  }
  
  /**
   * 16 point bold, between the 18 point title size and the 14 point column header size.
   */
  public void initSectionHeaderFont() {
    _sectionHeaderFont = _workbook.createFont();
    _sectionHeaderFont.setBold(true);
    _sectionHeaderFont.setFontHeightInPoints((short) 16);
  }
  
  public void initColumnHeaderFont() {
    _columnHeaderFont = _workbook.createFont();
    _columnHeaderFont.setBold(true);
    _columnHeaderFont.setFontHeightInPoints((short) 14);
    _columnHeaderFont.setUnderline(Font.U_SINGLE);
  }

  @Override
  public IType getIntrinsicType() {
    // Meets the IGosuClassObject contract by passing this object to GosuRuntimeMethods.getType.
    return GosuRuntimeMethods.getType(this);
  }
  
}
