/*
 * Carries the shared state of one validation run: the result that validations write into, the
 * level they check against, and a map from class names to visited method names. The static helpers
 * run a page-level validation. Unless the current thread has switched this off, a fresh context is
 * created through ValidationUtil and passed to the caller's validator inside an availability
 * context scope. raiseExceptionIfProblemsFound then throws if the result holds errors or warnings
 * at the context's level. doWhileIgnoringPageLevelValidation sets a thread-local flag so that such
 * calls made during its action are skipped.
 */
package gw.validation;

import gw.api.productmodel.AvailabilityContextScope;
import gw.api.validation.EntityValidationException;
import gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.function.IProcedure0;
import gw.lang.function.IProcedure1;
import gw.lang.function.Procedure1;
import gw.lang.ir.Internal;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import typekey.ValidationLevel;

/**
 * Holds the result and level of a validation run, and tracks which
 * validation classes and methods have already been visited.
 */
public class PCValidationContext implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  PCValidationResult _result;

  ValidationLevel _level;

  // Maps validation class names to the method names already visited,
  // so that redundant calls can be skipped.
  HashMap<String, Set<String>> _visited = new HashMap<String, Set<String>>();

  public PCValidationContext(final ValidationLevel valLevel) {
    // Each context asks the configured factory for its result, so validators write into whatever
    // result type that factory creates; setResult can later replace it.
    _result = PCExtensionInterfacesEnhancement.getIPCValidationResultFactory().createValidationResult();
    _level = valLevel;
  }

  /**
   * Per-thread switch: only Boolean.TRUE skips page-level validation, and an unset value lets it
   * run.
   */
  static ThreadLocal<Boolean> _ignorePageLevelValidations = new ThreadLocal<Boolean>();
  
  public static void doPageLevelValidation( final IProcedure1<PCValidationContext> validator)
  {
    // Uses TC_DEFAULT as the level.
    doPageLevelValidation(validator, ValidationLevel.TC_DEFAULT);  
  }
  
  public static void doPageLevelValidation( final IProcedure1<PCValidationContext> validator, final ValidationLevel valLevel)
  {
    if (!Boolean.TRUE.equals(_ignorePageLevelValidations.get())) { // an unset (null) value does not ignore validation
      // The scope is exited in the finally block, so it is left even when the validator or the
      // final check throws.
      AvailabilityContextScope scope = new AvailabilityContextScope();
      scope.enter();
      try
      {
          final PCValidationContext context = ValidationUtil.createContext(valLevel);
          validator.invoke(context);
          // Throws EntityValidationException if any error or warning is recorded at valLevel;
          // otherwise the call returns normally.
          context.raiseExceptionIfProblemsFound();    
      }
      finally
      {
        scope.exit();
      }
    }
  }
  
  /**
   * Runs action with page-level validation switched off for this thread, inside its own
   * availability context scope. The flag is removed in the outer finally, so it does not stay set
   * after this call even if action throws.
   */
  public static void doWhileIgnoringPageLevelValidation(final IProcedure0 action) {
    try
    {
      _ignorePageLevelValidations.set(true);
      AvailabilityContextScope scope = new AvailabilityContextScope();
      scope.enter();
      try
      {
        action.invoke();
      }
      finally
      {
        scope.exit();
      }
    }
    finally
    {
      _ignorePageLevelValidations.remove();
    }
  }


  public PCValidationResult getResult() {
    return _result;
  }

  public void setResult(PCValidationResult result) {
    _result = result;
  }

  public ValidationLevel getLevel() {
    return _level;
  }

  public void setLevel(ValidationLevel level) {
    _level = level;
  }

  @Internal
  Set<String> getVisitedClasses() {
    HashMap<String, Set<String>> map = _visited;
    // Returns the class names only; the method names recorded for each class are not included.
    return map == null ? (Set<String>) null : CoreMapEnhancement.getKeys(map);
  }

  /**
   * Compares priorities: the result is true when this context's level priority is no greater than
   * valLevel's, and a null level counts as 0. For example, a context priority of 2 against an
   * argument priority of 3 gives true, while 4 against 3 gives false.
   */
  public boolean isAtLeast( final ValidationLevel valLevel) {
    ValidationLevel level = this.getLevel();
    int i = level == null ? 0 : level.getPriority();
    ValidationLevel level1 = valLevel;
    return i <= (level1 == null ? 0 : level1.getPriority());
  }

  /**
   * Returns true if the class/method wasn't already present in the set
   */
  public boolean addToVisited( final PCValidation validation,  final String methodName) {
    PCValidation validation1 = validation;
    // Keys by getName, which for PCValidationBase is the runtime type name, so all instances of
    // one class share an entry.
    String className = validation1 == null ? (String) null : validation1.getName();
    if (hasVisited(className, methodName)) {
      return false;
    }
    // Creates the method set the first time a class is visited.
    if ((!_visited.containsKey(className))) {
      _visited.put(className, new HashSet<String>());
    }
    _visited.get(className).add(methodName);
    return true;
  }

  /**
   * Returns true if the class/method is already present in the set.
   */
  public boolean hasVisited( final String className,  final String methodName) {
    Set<String> methods = _visited.get(className);
    return methods != null && methods.contains(methodName);
  }

  /**
   * Generates the data structure contents in a printable format.
   */
  public String showVisited() {
    // The builder and each class name are held in one-element arrays so that AppendVisited can
    // read them. The output has one line per visited pair, such as MyCheck.validate, in hash
    // iteration order. An empty map gives an empty string.
    StringBuilder[] builders = new StringBuilder[1];
    builders[0] = new StringBuilder();
    final StringBuilder[] debugString = builders;
    HashMap<String, Set<String>> map = _visited;
    Set<String> set = map == null ? (Set<String>) null : CoreMapEnhancement.getKeys(map);
    Iterator<String> iterator = ForEachStatementTransformer.makeIterator(set, true);
    String[] nullHolder = new String[1];
    nullHolder[0] = (String) null;
    final String[] unusedHolder = nullHolder;
    if (iterator != null) {
      while (iterator.hasNext()) {
        String[] classNameHolder = new String[1];
        classNameHolder[0] = (String) iterator.next();
        final String[] className = classNameHolder;
        Set<String> set1 = _visited.get(className[0]);
        AppendVisited appendVisited = new AppendVisited(className, debugString);
        if (set1 == null) {
          throw new NullPointerException();
        }
        CoreIterableEnhancement.each(set1, appendVisited);
      }
    }
    return debugString[0].toString();
  }

  // Resets the visited state.
  public void resetVisited() {
    // Removes every class, so afterwards hasVisited is false for every pair and addToVisited
    // returns true again.
    _visited.clear();
  }


  /**
   * Unlike raiseExceptionIfErrorsFound, this also throws on warnings alone; both checks use the
   * context's own level.
   */
  public void raiseExceptionIfProblemsFound() {
    if (getResult().hasErrors(this.getLevel())
        || getResult().hasWarnings(this.getLevel())) {
      throw new EntityValidationException(this.getResult(), this.getLevel());
    }
  }

  public void raiseExceptionIfErrorsFound() {
    if (getResult().hasErrors(this.getLevel())) {
      throw new EntityValidationException(this.getResult(), this.getLevel());
    }
  }

  /**
   * IGosuClassObject implementation
   */
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  public class AppendVisited extends Procedure1 {
    private final String[] val$className;
    private final StringBuilder[] val$debugString;

    public AppendVisited(String[] classNameHolder, StringBuilder[] builders) {
      super();
      this.val$className = classNameHolder;
      this.val$debugString = builders;
    }

    public final void invoke(Object o) {
      String methodName = (String) o;
      // Appends className.methodName and a newline for each method recorded for the current class.
      this.val$debugString[0].append(this.val$className[0]).append(".").append(methodName).append("\n");
    }
  }
}
