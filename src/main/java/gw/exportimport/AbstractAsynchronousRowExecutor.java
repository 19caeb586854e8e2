package gw.exportimport;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Executes code asynchronously and provides information about the progress.
 */
public abstract class AbstractAsynchronousRowExecutor<T>
        extends AbstractAsynchronousExecutor<T>
        implements RowProcessedListener, IGosuClassObject {
  volatile int _maxRows;
  volatile int _rowsProcessed;

  static {
    GosuClassPathThing.init();
  }

  private static IType toIType(LazyTypeResolver resolver) {
    return resolver.get();
  }

  final LazyTypeResolver $typeParamT;
  public AbstractAsynchronousRowExecutor(LazyTypeResolver typeParamT) {
    // Wraps the resolver so the parent resolves the type argument only when asked, not during
    // construction.
    super(new LazyTypeResolver(() -> toIType(typeParamT)));
    $typeParamT = typeParamT;
  }

  public AbstractAsynchronousRowExecutor() {
    this(ClassLazyTypeResolver.Object);
  }

  public int getMaxRows() {
    return _maxRows;
  }

  public int getRow() {
    return _rowsProcessed;
  }

  @Override
  protected void initialize() {
    super.initialize ();
    // Counters restart at zero so each run reports progress from the beginning.
    _maxRows = 0;
    _rowsProcessed = 0;
  }

  @Override
  public final void maxRowsCalculated(int maxRows) {
    // Until this is called with a nonzero total, getStatus reports -1.
    _maxRows = maxRows;
  }

  @Override
  public final void rowProcessed() {
    // Called once per row by the worker; getCount exposes this value to getStatus.
    _rowsProcessed++;
  }

  @Override
  public final int getMaxCount() {
    return _maxRows;
  }

  @Override
  public final int getCount() {
    return _rowsProcessed;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this).getParameterizedType($typeParamT.get());
  }
}
