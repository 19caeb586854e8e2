/*
 * Wraps each term of a logged rating expression in a worksheet operand and passes it to a
 * WorksheetLogger through pushExecPop, returning what the logger returns. The terms are constants,
 * variables, property reads, function calls, chained calls, negations, new objects and rate
 * queries. Every operand carries the wrapper's current operator and its left and right parenthesis
 * counts; the shorter overloads fill in a null type, zero parentheses and no display hints. For
 * constants, variables and properties the caller has already computed the value, and a small
 * supplier returns it. For function, negation and new-object terms the caller's code is handed to
 * the logger to run.
 */
package gw.rating.worksheet;

import entity.RateBook;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.Function0;
import gw.lang.function.IFunction0;
import gw.lang.function.IFunction1;
import gw.lang.function.IProcedure0;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.worksheet.domain.WorksheetConstant;
import gw.rating.worksheet.domain.WorksheetFunction;
import gw.rating.worksheet.domain.WorksheetNegation;
import gw.rating.worksheet.domain.WorksheetNewObject;
import gw.rating.worksheet.domain.WorksheetObjectProperty;
import gw.rating.worksheet.domain.WorksheetOperator;
import gw.rating.worksheet.domain.WorksheetVariable;

public class WorksheetTermWrapper implements IGosuClassObject {
    /**
     * Operator stamped on each operand this wrapper logs; the constructor always replaces the
     * Blank default, and setOperator changes it for terms logged afterwards.
     */
    WorksheetOperator _op = WorksheetOperator.Blank;

    /**
     * Logger that receives every operand; query also passes it on to the rate queries it creates.
     */
    protected WorksheetLogger _logger;

    // The Gosu class path must be initialized before this class is used
    static {
        GosuClassPathThing.init();
    }
    
    protected WorksheetTermWrapper(WorksheetLogger logger, WorksheetOperator op) {
        _logger = logger;
        _op = op;
    }

    public WorksheetOperator getOperator() {
        return _op;
    }

    public void setOperator(final WorksheetOperator op) {
        _op = op;
    }

    public WorksheetLogger getWorksheetLogger() {
        return _logger;
    }

    public void setWorksheetLogger(final WorksheetLogger wlog) {
        _logger = wlog;
    }

    /**
     * Logs a constant with no parentheses.
     */
    public <T> T co(T val) {
        return co(val, 0, 0);
    }

    public <T> T co(final T val, final int lparens, final int rparens) {
        // The value goes into a one-element array captured by the supplier, and whatever
        // pushExecPop returns is cast back to T.
        final T[] value = (T[]) new Object[]{val};
        WorksheetConstant w = new WorksheetConstant();
        w.setOperator(_op);
        w.setLeftParentheses(lparens);
        w.setRightParentheses(rparens);
        
        return (T)_logger.pushExecPop(w, new WorksheetTermWrapper.CoSupplier(value));
    }

/**
 * Supplier for co that returns the constant unchanged.
 */
public class CoSupplier extends Function0 {

        private final Object[] value;
LazyTypeResolver typeResolverT;
        public CoSupplier(final Object[] value) {
            this.value = value;
        }

        @Override
        public final Object invoke() {
            return this.value[0];
        }
    }
    
    /**
     * The shorter vr overloads default the type and hints to null and both parenthesis counts to
     * 0.
     */
    public <T> T vr(final String name, T val) {
        return vr(name, null, val, 0, 0, null);
    }

    public <T> T vr(final String name, final String type, T val) {
        return vr(name, type, val, 0, 0, null);
    }
    
    public <T> T vr(final String name, T val, final int lparens, final int rparens) {
        return vr(name, null, val, lparens, rparens, null);
    }
       
    public <T> T vr(final String name, final String type, T val, final int lparens, final int rparens) {
        return vr(name, type, val, lparens, rparens, null);
    }

    /**
     * Records the variable's name, declared type and display hints; the value reaches the logger
     * through the supplier rather than through a setter.
     */
    public <T> T vr(final String name, final String type, final T val, final int lparens, final int rparens, final String[] hints) {
        final T[] value = (T[]) new Object[]{val};

        WorksheetVariable v = new WorksheetVariable();
        v.setName(name);
        v.setOperator(_op);
        v.setType(type);
        v.setLeftParentheses(lparens);
        v.setRightParentheses(rparens);
        v.setDisplayHints(hints);

        return (T)_logger.pushExecPop(v, new WorksheetTermWrapper.VariableSupplier(value));
    }

/**
 * Supplier for vr that returns the variable's value.
 */
public class VariableSupplier extends Function0 {

        private final Object[] value;
LazyTypeResolver typeResolverT;
        public VariableSupplier(final Object[] value) {
            this.value = value;
        }

        @Override
        public final Object invoke() {
            return this.value[0];
        }
    }

    /**
     * The shorter get overloads default the type and hints to null and both parenthesis counts to
     * 0.
     */
    public <T> T get(final String objectName, final Object destObject, final String property, T val) {
        return get(objectName, destObject, property, (String) null, val, 0, 0, null);
    }

    public <T> T get(final String objectName, final Object destObject, final String property, final String type, T val) {
        return get(objectName, destObject, property, type, val, 0, 0, null);
    }

    public <T> T get(final String objectName, final Object destObject, final String property, T val, final int lparens, final int rparens) {
        return get(objectName, destObject, property, (String) null, val, lparens, rparens, null);
    }

    public <T> T get(final String objectName, final Object destObject, final String property, final String type, T val, final int lparens, final int rparens) {
        return get(objectName, destObject, property, type, val, lparens, rparens, null);
    }

    public <T> T get(final String objectName, final Object destObject, final String property, final String type, final T val, final int lparens, final int rparens, final String[] hints) {
        final T[] value = (T[]) new Object[]{val};

        WorksheetObjectProperty w = new WorksheetObjectProperty();
        w.setObjectName(objectName);
        // The runtime type name of the object whose property is read, or null when the type system
        // gives no type for it.
        w.setObjectType(TypeSystem.getFromObject(destObject) == null ? null : TypeSystem.getFromObject(destObject).getName());
        w.setObjectValue(destObject);
        w.setPropertyName(property);
        w.setOperator(_op);
        w.setType(type);
        w.setLeftParentheses(lparens);
        w.setRightParentheses(rparens);
        w.setDisplayHints(hints);
        return (T)_logger.pushExecPop(w, new WorksheetTermWrapper.PropertySupplier(value));
    }

/**
 * Supplier for get that returns the property value the caller has already read.
 */
public class PropertySupplier extends Function0 {

        private final Object[] value;
LazyTypeResolver typeResolverT;
        public PropertySupplier(final Object[] value) {
            this.value = value;
        }

        @Override
        public final Object invoke() {
            return this.value[0];
        }
    }
    
    /**
     * The shorter type-based fn overloads default the type and hints to null and both parenthesis
     * counts to 0.
     */
    public Object fn(final IType cls, final String fnName, final IFunction0 code) {
        return fn(cls, fnName, (String) null, code, 0, 0, null);
    }

    public Object fn(final IType cls, final String fnName, final String type, final IFunction0 code) {
        return fn(cls, fnName, type, code, 0, 0, null);
    }

    public Object fn(final IType cls, final String fnName, final IFunction0 code, final int lparens, final int rparens) {
        return fn(cls, fnName, (String) null, code, lparens, rparens, null);
    }

    public Object fn(final IType cls, final String fnName, final String type, final IFunction0 code, final int lparens, final int rparens) {
        return fn(cls, fnName, type, code, lparens, rparens, null);
    }

    /**
     * Logs a call identified by a type: the class name is the type's display name, or null when no
     * type is given. The caller's code runs inside pushExecPop, and what the logger returns is
     * what fn returns.
     */
    public Object fn(final IType cls, final String fnName, final String type, final IFunction0 code, final int lparens, final int rparens, final String[] hints) {
        WorksheetFunction w = new WorksheetFunction();
        w.setClassName(cls == null ? null : cls.getDisplayName());
        w.setName(fnName);
        w.setType(type);
        w.setOperator(_op);
        w.setLeftParentheses(lparens);
        w.setRightParentheses(rparens);
        w.setDisplayHints(hints);

        return _logger.pushExecPop(w, code);
    }

    public Object fn(final String objectName, final Object destObject, final String fnName, final IFunction0 code) {
        return fn(objectName, destObject, fnName, (String) null, code, 0, 0, null);
    }

    public Object fn(final String objectName, final Object destObject, final String fnName, final String type, final IFunction0 code, final int lparens, final int rparens) {
        return fn(objectName, destObject, fnName, type, code, lparens, rparens, null);
    }

    public Object fn(final String objectName, final Object destObject, final String fnName, final String type, final IFunction0 code, final int lparens, final int rparens, final String[] hints) {
        WorksheetFunction w = new WorksheetFunction();
        w.setObjectName(objectName);
        w.setObjectValue(destObject);
        // A null receiver is shown as the void type; otherwise the receiver's runtime type
        // supplies the class name.
        IType objectType = destObject == null ? TypeSystem.get(Void.TYPE) : GosuRuntimeMethods.typeof(destObject);
        w.setClassName(objectType == null ? null : objectType.getDisplayName());
        w.setName(fnName);
        w.setType(type);
        w.setOperator(_op);
        w.setLeftParentheses(lparens);
        w.setRightParentheses(rparens);
        w.setDisplayHints(hints);

        return _logger.pushExecPop(w, code);
    }

    /**
     * Void calls go through the logger's method entry point with a null first argument and the
     * type "void"; no operator or parentheses are recorded.
     */
    public void vfn(final IType cls, final String fnName, final IProcedure0 code) {
        _logger.method(null, cls, fnName, "void", code);
    }
    
    public Object chain(final String fnName, final IFunction0 parent, final IFunction1 code) {
        final IFunction1[] c = new IFunction1[]{code};
        // The parent expression is evaluated at once, before the chained operand is pushed, so
        // only the chained call itself runs under this operand.
        final Object[] parentValue = new Object[]{parent.invoke()};
        WorksheetFunction w = new WorksheetFunction();
        // The class name comes from the parent's runtime value, and the operator is always Dot
        // rather than the wrapper's current operator.
        w.setClassName(TypeSystem.getFromObject(parentValue[0]) == null ? null : TypeSystem.getFromObject(parentValue[0]).getName());
        w.setName(fnName);
        w.setOperator(WorksheetOperator.Dot);
        w.setType("ChainedFunctionCall");
        return _logger.pushExecPop(w, new WorksheetTermWrapper.ChainedCallSupplier(parentValue, c));
    }
    
/**
 * Supplier for chain that applies the chained function to the parent value computed earlier.
 */
public class ChainedCallSupplier extends Function0 {

        private final Object[] parentValue;
        private final IFunction1[] c;
LazyTypeResolver typeResolverT;
LazyTypeResolver typeResolverV;
        public ChainedCallSupplier(final Object[] parentValue, final IFunction1[] c) {
            this.parentValue = parentValue;
            this.c = c;
        }

        @Override
        public final Object invoke() {
            return this.c[0].invoke(this.parentValue[0]);
        }
    }
    
    /**
     * Logs a negation with no parentheses.
     */
    public Object no(final IFunction0 code) {
        return no(code, 0, 0);
    }

    /**
     * Logs a negation operand around the caller's code, which the logger runs.
     */
    public Object no(final IFunction0 code, final int lparens, final int rparens) {
        WorksheetNegation w = new WorksheetNegation();
        w.setOperator(_op);
        w.setLeftParentheses(lparens);
        w.setRightParentheses(rparens);

        return _logger.pushExecPop(w, code);
    }

    public Object nnew(final IFunction0 code) {
        return nnew(code, 0, 0);
    }

    /**
     * Logs object construction, with the construction code run through the logger.
     */
    public Object nnew(final IFunction0 code, final int lparens, final int rparens) {
        WorksheetNewObject w = new WorksheetNewObject();
        w.setOperator(_op);
        w.setLeftParentheses(lparens);
        w.setRightParentheses(rparens);

        return _logger.pushExecPop(w, code);
    }
    
    /**
     * Creates a rate query with no parentheses.
     */
    public LoggedRateQuery<Object> query(final RateBook rbook, final String tableCode) {
        return query(rbook, tableCode, 0, 0);
    }

    public LoggedRateQuery<Object> query(final RateBook rbook, final String tableCode, final int lparens, final int rparens) {
        // The query gets this wrapper's logger and the symbol of its current operator, or null if
        // there is none, and is typed with Object.
        return new LoggedRateQuery<>(ClassLazyTypeResolver.Object, _logger, _op == null ? null : _op.getSymbol(), lparens, rparens, rbook, tableCode);
    }
    
    @Override
    public IType getIntrinsicType(){ return   GosuRuntimeMethods.getType(this); }
}
