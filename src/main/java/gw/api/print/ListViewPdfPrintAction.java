package gw.api.print;

import gw.lang.PublishInGosu;

/**
 * Interface to trigger PDF print of a screen list view widget.
 */
@PublishInGosu
final public class ListViewPdfPrintAction extends ListViewPrintAction {

  /**
   * Print a screen element using default print settings.
   * The <b>id</b> of the <i>List</i> widget must be passed.
   *
   * @param id one or more widget or card view ID(s) recognized by the application that the user wants printed out.
   */
  public static final void printListViewWithOptions( String id ) {
    // Passing null lets the two-argument overload create a default PrintSettings.
    printListViewWithOptions( id, null );
  }

  /**
   * Print a screen element with the printed-page information specified in <code>settings</code>.
   * The <b>id</b> of the <i>List</i> widget must be passed.
   *
   * @param id       one or more widget or card view ID(s) recognized by the application that the user wants printed out.
   * @param settings settings and options that control how PDF print output is generated; defaults are used when null.
   */
  public static final void printListViewWithOptions( String id, PrintSettings settings ) {
    // A non-null settings object is used as given, not replaced, so the caller's own instance
    // drives the print.
    settings = loadDefaultPrintSettingsIfUndefined( settings );
    ListViewPdfPrintAction action = new ListViewPdfPrintAction();
    action.printWidget( id, settings );
  }

  /**
   * Print ONLY a screen element, using default print settings and no title.
   * The <b>id</b> of the <i>List</i> widget must be passed.
   *
   * @param id             one or more widget or card view ID(s) recognized by the application that the user wants printed out.
   */
  public static final void printListViewOnlyWithOptions( String id ) {
    printListViewOnlyWithOptions( id, null, null );
  }

  /**
   * Print an individual List View only, as opposed to the entire current screen.
   * The <code>title</code> parameter sets the title text of the single List View that is printed.
   * List View print output can be customized by passing PrintSettings options in as the <code>settings </code>parameter.
   *
   * @param id             one or more widget or card view ID(s) recognized by the application that the user wants printed out.
   * @param title          title text of the printed list view
   * @param settings       settings and options that control how PDF print output is generated; defaults are used when null.
   */
  public static final void printListViewOnlyWithOptions( String id, String title, PrintSettings settings ) {
    settings = loadDefaultPrintSettingsIfUndefined( settings );
    // Settings must be non-null before these calls. A caller-supplied settings object is changed
    // in place, so reusing it later keeps list-view-only mode and this title.
    settings.getInternalSettings().setPrintListViewOnly( true );
    // The title is stored against the widget id and may be null, as the one-argument overload
    // passes it.
    settings.getInternalSettings().addListViewTitle( id, title );
    ListViewPdfPrintAction action = new ListViewPdfPrintAction();
    action.printWidget( id, settings );
  }

  /**
   * Never returns null: returns the input when set, otherwise a new PrintSettings with its own
   * defaults.
   */
  private static PrintSettings loadDefaultPrintSettingsIfUndefined( final PrintSettings inputPrintSettings ) {
    PrintSettings settings = inputPrintSettings;
    if ( settings == null ) {
      settings = new PrintSettings();
    }
    return settings;
  }
}
