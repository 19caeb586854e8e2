package gw.api.quickjump.contextual;

import gw.lang.reflect.IType;

/**
 * Base of the contextual QuickJump commands: a command, shown under its display name, that jumps
 * to a target page of the current file. The page takes the current context object (named by the
 * context symbol and of the context type, e.g. the PolicyPeriod being viewed) as its first
 * argument, followed by any additional symbols a subclass adds (for example the screen to open
 * inside a forward page).
 */
public abstract class PCContextualCommand {

  private final String _displayName;
  private final String _targetPage;
  private final String _contextSymbolName;
  private final IType _contextSymbolType;

  protected PCContextualCommand(String displayName, String targetPage, String contextSymbolName,
      IType contextSymbolType) {
    _displayName = displayName;
    _targetPage = targetPage;
    _contextSymbolName = contextSymbolName;
    _contextSymbolType = contextSymbolType;
  }

  public String getDisplayName() {
    return _displayName;
  }

  public String getTargetPage() {
    return _targetPage;
  }

  public String getContextSymbolName() {
    return _contextSymbolName;
  }

  public IType getContextSymbolType() {
    return _contextSymbolType;
  }

  /**
   * The arguments of the target page for the given context object: the context object first, then
   * the additional symbols.
   *
   * @throws IllegalArgumentException when the context object is not of the context type
   */
  public Object[] getTargetArguments(Object contextValue) {
    if (contextValue == null) {
      throw new IllegalArgumentException("No " + _contextSymbolName + " to jump from");
    }
    Object[] additional = getAdditionalSymbols();
    IType[] additionalTypes = getAdditionalSymbolTypes();
    if (additional.length != additionalTypes.length) {
      throw new IllegalStateException("Command " + _displayName + " declares " + additional.length
          + " additional symbols but " + additionalTypes.length + " types");
    }
    Object[] args = new Object[additional.length + 1];
    args[0] = contextValue;
    System.arraycopy(additional, 0, args, 1, additional.length);
    return args;
  }

  /**
   * Values of the extra page arguments after the context object; none by default.
   */
  protected Object[] getAdditionalSymbols() {
    return new Object[0];
  }

  /**
   * Types of the extra page arguments, one per value of {@link #getAdditionalSymbols()}.
   */
  protected IType[] getAdditionalSymbolTypes() {
    return new IType[0];
  }
}
