/*
 * Rejects property writes: getValue yields null, and setValue always throws
 * UnsupportedOperationException with a message built from a format in which {0} is the type's
 * relative name and {1} is the field. The default format is DEFAULT_MESSAGE_FORMAT, and callers
 * may pass READONLY_MESSAGE_FORMAT instead.
 */
package gw.globalization;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class UnsupportedPropertyBehavior implements InvariantPropertyBehavior, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public static final String DEFAULT_MESSAGE_FORMAT = "The {0} class does not support the {1} property.";
  public static final String READONLY_MESSAGE_FORMAT = "The {0} class does not support setting the {1} property (it is read-only)";

  String _className;
  String _messageFormat;

  public UnsupportedPropertyBehavior(IType type) {
    this(type, DEFAULT_MESSAGE_FORMAT);
  }

  public UnsupportedPropertyBehavior(IType type, String messageFormat) {
    // A null type leaves the class name null, and that null then fills {0}.
    _className = type == null ? (String) null : type.getRelativeName();
    _messageFormat = messageFormat;
  }

  @Override
  public <T> T getValue() {
    return null;
  }

  @Override
  public void setValue(String fieldName) {
    if (_messageFormat == null) {
      throw new NullPointerException();
    }
    // For example, class name Account and field Name with the default format give "The Account
    // class does not support the Name property."
    throw new java.lang.UnsupportedOperationException(CoreStringEnhancement.formatMessage(_messageFormat, new String[] {_className, fieldName}));
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
