/*
 * Base for raters that time the rating of each bean and collect per-bean timing records. A
 * subclass supplies the ThreadInfo for a bean, and rate starts it, runs the rating procedure, ends
 * it, logs the elapsed milliseconds and appends it to the list held by a shared RateInfo delegate.
 * start, end and log forward to that delegate, so a whole run calls start before the rate calls
 * and end after them, then log.
 */
package gw.api.rating;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IProcedure1;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;

import org.slf4j.Logger;

public abstract class AbstractParallelRater<T> implements ParallelRateLogging, IGosuClassObject {

  protected Logger _logger;
  protected ParallelRatingInfo.RateInfo _parallelRateLoggingDelegate;

  static {
    GosuClassPathThing.init();
  }
  
  protected abstract ParallelRatingInfo.ThreadInfo getThreadInfo(Object bean);
  
  public AbstractParallelRater(LazyTypeResolver resolverArg, String contextStr, Logger logger) {
    this.typeResolver = resolverArg;
    this._logger = logger;
    this._parallelRateLoggingDelegate = new ParallelRatingInfo.RateInfo(contextStr, _logger);
  }
  
  public AbstractParallelRater(String contextStr, Logger logger) {
    this(ClassLazyTypeResolver.Object, contextStr, logger);
  }
  
  protected List<ParallelRatingInfo.ThreadInfo> getThreadInfos() {
    return this._parallelRateLoggingDelegate == null ? null : this._parallelRateLoggingDelegate.getThreadInfos();
  }
  
  /**
   * If doRating throws, the ThreadInfo is not ended, logged or added. The %,d format groups
   * digits, so 1234 ms logs as 1,234ms.
   */
  public void rate(Object bean, IProcedure1 doRating) {
    ParallelRatingInfo.ThreadInfo threadInfo = getThreadInfo(bean);
    threadInfo.start();
    doRating.invoke(bean);
    threadInfo.end();
    _logger.info(String.format("Rated a bean, Elapsed Time: %,dms", threadInfo.getElapsedTime()));
    (this._parallelRateLoggingDelegate == null ? null : this._parallelRateLoggingDelegate.getThreadInfos()).add(threadInfo);
  }

  @Override
  public void start() {
    this._parallelRateLoggingDelegate.start();
  }

  @Override
  public void end() {
    this._parallelRateLoggingDelegate.end();
  }

  @Override
  public void log() {
    this._parallelRateLoggingDelegate.log();
  }
  final LazyTypeResolver typeResolver;

  @Override
  public IType getIntrinsicType() {
    // Parameterizes the runtime type with the type that typeResolver yields; the two-argument
    // constructor uses ClassLazyTypeResolver.Object.
    return GosuRuntimeMethods.getType(this).getParameterizedType((IType) this.typeResolver.get());
  }
}
