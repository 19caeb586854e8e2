/*
 * Shared base for the thread factories used in parallel rating. It names threads, records the
 * creating thread's group and service-token user ID, and keeps the threads that subclasses
 * register in a synchronized set. Subclasses create threads in newThread and add them to that set.
 * interruptThreads interrupts them all, and cleanupThreads calls cleanup on each and then empties
 * the set. Cleanup requires every thread to have finished or been interrupted, so interruption or
 * completion must come first.
 */
package gw.api.rating;

import com.elnovio.pl.system.dependency.CommonDependencies;
import com.elnovio.pl.system.service.context.ServiceToken;

import entity.User;

import gw.api.system.PLDependenciesGateway;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Key;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractParallelRatingThreadFactory implements ParallelRatingThreadFactory, IGosuClassObject {
  final ThreadGroup _group;
  final AtomicInteger _threadNumber;
  String _namePrefix;
  Key _parentThreadTokenUserID;
  Set<ParallelRatingThread<Object>> _threads;

  static {
    GosuClassPathThing.init();
  }

  /**
   * Returns the thread group
   * @return The thread group
   */
  public ThreadGroup getGroup() {
    return this._group;
  }

  /**
   * Returns the threadNumber
   * @return The threadNumber
   */
  public AtomicInteger getThreadNumber() {
    return this._threadNumber;
  }

  /**
   * Returns the namePrefix
   * @return The namePrefix
   */
  public String getNamePrefix() {
    return this._namePrefix;
  }

  /**
   * Sets the namePrefix
   * @param namePrefix The namePrefix to set
   */
  public void setNamePrefix(String namePrefix) {
    this._namePrefix = namePrefix;
  }

  /**
   * Returns the parentThreadTokenUserID
   * @return The parentThreadTokenUserID
   */
  public Key getParentThreadTokenUserID() {
    return this._parentThreadTokenUserID;
  }

  /**
   * Returns the threads
   * @return The threads
   */
  public Set<ParallelRatingThread<Object>> getThreads() {
    return this._threads;
  }

  @Override
  public void cleanupThreads() {
    // Iterating a Collections.synchronizedSet needs the set's own monitor, which also keeps
    // newThread additions out during the sweep. If a thread is still alive and not interrupted,
    // the exception leaves the earlier threads already cleaned up and the set not cleared.
    synchronized (this._threads) {
      CoreIterableEnhancement.each(this._threads, new CleanupThreadBlock());
      this._threads.clear();
    }
  }

  public class CleanupThreadBlock extends Procedure1 {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public final void invoke(Object o) {
      ParallelRatingThread<Object> thread = (ParallelRatingThread<Object>) o;
      if (thread != null && thread.isAlive() && !thread.isInterrupted())
        throw new IllegalStateException("Thread cannot be cleaned up: " + (thread == null ? null : thread.getName()));
      
      thread.cleanup();
    }
  }

  @Override
  public void interruptThreads() {
    synchronized (this._threads) {
      CoreIterableEnhancement.each(this._threads, new InterruptThreadBlock());
    }
  }

  public class InterruptThreadBlock extends Procedure1 {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public final void invoke(Object o) {
      ParallelRatingThread<Object> thread = (ParallelRatingThread<Object>) o;
      thread.interrupt();
    }
  }

  /**
   * Shared by all factories in the JVM, so each new factory takes the next pool number, starting
   * at 1.
   */
  static final AtomicInteger _threadPoolNumber = new AtomicInteger(1);

  /**
   * Combines the prefix with this factory's own counter; the first thread of the first factory is
   * named rating-pool-1-thread-1.
   */
  protected String GenerateThreadName() {
    AtomicInteger threadNumber = getThreadNumber();
    return (getNamePrefix() + (threadNumber == null ? 0 : threadNumber.getAndIncrement()));
  }

  public AbstractParallelRatingThreadFactory() {
    this._threadNumber = new java.util.concurrent.atomic.AtomicInteger(1);
    this._threads = Collections.synchronizedSet(new HashSet<ParallelRatingThread<Object>>());
    // Captures the user ID from the constructing thread's service token, or null when there is no
    // dependencies object, token or user. DefaultParallelRatingThreadFactory passes it to each new
    // thread.
    CommonDependencies commonDependencies = PLDependenciesGateway.getCommonDependencies();
    ServiceToken token = commonDependencies == null ? null : commonDependencies.getServiceToken();
    User parentTokenUserID = (token == null ? null : token.getUser());
    this._parentThreadTokenUserID = parentTokenUserID == null ? null : parentTokenUserID.getID();
    this._namePrefix = ("rating-pool-" + (_threadPoolNumber == null ? 0 : _threadPoolNumber.getAndIncrement()) + "-thread-");
    // New threads join the group of whichever thread built the factory.
    Thread currentThread = Thread.currentThread();
    this._group = (currentThread == null ? null : currentThread.getThreadGroup());
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
