/*
 * Attaches rate routine validation messages to a bean so the offending element can be highlighted.
 * error and warning record a message on the context's result only when the context is at least at
 * the given level and a bean is set. addToContextOrThrow chooses between them and passes the
 * context's own level.
 */
package gw.rating.flow.domain;

import entity.KeyableBean;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.validation.PCValidationContext;

import typekey.ValidationLevel;

public class RateRoutineHighlightElement implements IGosuClassObject {
  
  KeyableBean _bean;
  String _field;

  static {
    GosuClassPathThing.init();
  }
  
  public RateRoutineHighlightElement(KeyableBean bean, String field) {
    _bean = bean;
    _field = field;
  }
  
  public KeyableBean getHighlightBean() {
    return _bean;
  }
  
  public void error(PCValidationContext context, String message, ValidationLevel level) {
    // With a null bean, the message is dropped without any error.
    if (context.isAtLeast(level) && _bean != null) {
      context.getResult().addError(_bean, level, message, "");
    }
  }
  
  public void warning(PCValidationContext context, String message, ValidationLevel level) {
    if (context.isAtLeast(level) && _bean != null) {
      context.getResult().addWarning(_bean, level, message, "");
    }
  }
  
  public void addToContextOrThrow(PCValidationContext context, String message, boolean warning) {
    // With no validation context there is nowhere to record the message, so it is thrown as an
    // IllegalStateException instead.
    if (context == null) {
      throw new IllegalStateException(message);
    } else if (warning) {
      warning(context, message, context.getLevel());
    } else {
      error(context, message, context.getLevel());
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
