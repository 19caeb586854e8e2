package gw.exportimport;

import gw.api.locale.DisplayKey;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task on a single background thread and reports its progress.
 */
public abstract class AbstractAsynchronousExecutor<T>
        implements IGosuClassObject {

  final LazyTypeResolver typeParamT;
  FutureTask<T> _future;
  Object _result;
  ExecutorService _executor;

  static {
    GosuClassPathThing.init();
  }

  public AbstractAsynchronousExecutor(LazyTypeResolver typeParamT) {
    this.typeParamT = typeParamT;
    // Each instance runs at most one worker thread, which exits when idle, so successive execute
    // calls queue behind each other.
    _executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
  }

  public AbstractAsynchronousExecutor() {
    this(ClassLazyTypeResolver.Object);
  }

  public Object getResult() {
    return _result;
  }

  /**
   * Resets the state before a new run.
   */
  protected void initialize()
   {
    // With no future, getStatus reports 0 until execute runs again.
    _future = null;
  }

  public final void execute() {
    _future = new FutureTask<T>(createCallable());
    _executor.submit(_future);
  }

  /**
   * Returns 0 before execute, 100 once done (caching the result), -1 while the total is unknown,
   * otherwise a percentage capped at 99.
   */
  public final int getStatus() {
    if (_future==null) {
      // hasn't started yet
      return 0;
    }

    if (_future!=null&&_future.isDone()) {
      try {
        _result = _future.get();
      } catch (Throwable e) {
        // An ExecutionException or interruption is rethrown as is, so the status poll itself
        // fails.
        throw rethrow(e);
      }
      return 100;
    }

    if (getMaxCount()==0) {
      // might become available eventually
      return -1;
    }

    // For example, 37 of 200 rows gives 3700 / 200 = 18.
    int ret = (getCount()*100)/getMaxCount();
    // Capped so that 100 is reported only after the future completes, even when the count already
    // equals the total.
    return ret<100?ret:99;
  }

  public final String getStatusMessage() {
    return DisplayKey.get ("Web.ExcelExport.StatusMessage",getCount(),getMaxCount());
  }

  public abstract Callable<T> createCallable();

  public abstract int getMaxCount();

  public abstract int getCount();

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this).getParameterizedType(typeParamT.get());
  }

  // Rethrows the given throwable unchanged, even if it is a checked exception.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
