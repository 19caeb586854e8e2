/*
 * Records wall-clock start and end times for parallel rating work and writes them to a debug log.
 * The abstract base holds the timing, the description and the logger. ThreadInfo describes one
 * worker's run and is named after the thread that builds it. RateInfo describes a whole rating
 * pass and holds the configured pool size and a synchronized list of ThreadInfo entries. Calls
 * must go start, then end, then getElapsedTime or a built log; taking a step out of order, or
 * twice, throws IllegalStateException.
 */
package gw.api.rating;

import gw.api.system.PCConfigParameters;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

public abstract class ParallelRatingInfo implements ParallelRateLogging, IGosuClassObject {
    /**
     * Zero means "not started", so a real timestamp is never zero once start has run.
     */
    protected long _startTime;
    /**
     * Zero means "not ended"; it is set only after a start has been recorded.
     */
    protected long _endTime;
    protected String _description;
    protected Logger _logger;

    static {
        GosuClassPathThing.init();
    }

    public long getStartTime() {
        return _startTime;
    }

    public long getEndTime() {
        return _endTime;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    @Override
    public void start() {
        // The zero check makes start one-shot: a second call throws instead of silently moving the
        // clock.
        if (_startTime == 0) {
            _startTime = System.currentTimeMillis();
        } else {
            throw new IllegalStateException("A ParallelRatingInfo can only be started once.");
        }
    }

    @Override
    public void end() {
        // end is valid only after start and only once, which keeps _endTime at or after _startTime
        // for a monotonic-enough wall clock.
        if (_startTime != 0) {
            if (_endTime == 0) {
                _endTime = System.currentTimeMillis();
            } else {
                throw new IllegalStateException("A ParallelRatingInfo can only be ended once.");
            }
        } else {
            throw new IllegalStateException("A ParallelRatingInfo has to be started before this method can be called.");
        }
    }

    /**
     * Example: started at 1000 and ended at 1250 gives 250 ms. If either timestamp is still zero,
     * this throws rather than returning a misleading difference.
     */
    public long getElapsedTime() {
        if (_startTime != 0) {
            if (_endTime != 0) {
                return _endTime - _startTime;
            } else {
                throw new IllegalStateException("A ParallelRatingInfo has to be ended before this method can be called.");
            }
        } else {
            throw new IllegalStateException("A ParallelRatingInfo has to be started before this method can be called.");
        }
    }

    @Override
    public void log() {
        // The text is built only when debug is enabled. When it is built, each subclass toString
        // calls getElapsedTime, so logging an info that has not been ended throws.
        if (_logger != null && _logger.isDebugEnabled()) {
            _logger.debug( toString() );
        }
    }

    @Override
    public IType getIntrinsicType() {
        return GosuRuntimeMethods.getType(this);
    }


    public static class ThreadInfo extends ParallelRatingInfo implements IGosuClassObject {
        String _coverableInfo;

        static {
            GosuClassPathThing.init();
        }

        /**
         * The description is the name of the thread that runs this constructor, so the info must
         * be created on the worker thread it describes.
         */
        public ThreadInfo(String coverableInfo, Logger logger) {
            super();
            _logger = logger;
            _coverableInfo = coverableInfo;
            Thread threadCurrentThread = Thread.currentThread();
            _description = threadCurrentThread == null ? null : threadCurrentThread.getName();
        }

        public String getCoverableInfo() {
            return _coverableInfo;
        }

        public void setCoverableInfo(String coverableInfo) {
            _coverableInfo = coverableInfo;
        }

        @Override
        public String toString() {
            return "****" +
                    "ThreadName: " + _description + "; " +
                    "CoverableInfo: " + _coverableInfo + "; " +
                    "ElapsedTime: " + getElapsedTime() + "; " +
                    "Start: " + _startTime + "; " +
                    "End: " + _endTime;
        }

        @Override
        public IType getIntrinsicType() {
            return GosuRuntimeMethods.getType(this);
        }
    }

    public static class RateInfo extends ParallelRatingInfo implements IGosuClassObject {
        int _threadPoolSize;
        List<ThreadInfo> _threadInfos;

        static {
            GosuClassPathThing.init();
        }

        public RateInfo(String description, Logger logger) {
            super();
            _description = description;
            _logger = logger;
            // The pool size is a snapshot of MaxRatingThreadPoolSize taken at construction; a null
            // setting is stored as 0.
            final Integer maxRatingThreadPoolSize = PCConfigParameters.MaxRatingThreadPoolSize.getValue();
            _threadPoolSize = maxRatingThreadPoolSize == null ? 0 : maxRatingThreadPoolSize;
            // Wrapped as synchronized so several worker threads can append their ThreadInfo to the
            // same RateInfo at once.
            _threadInfos = Collections.synchronizedList(new ArrayList<>());
        }

        public int getThreadPoolSize() {
            return _threadPoolSize;
        }

        public void setThreadPoolSize(int threadPoolSize) {
            _threadPoolSize = threadPoolSize;
        }

        public List<ThreadInfo> getThreadInfos() {
            return _threadInfos;
        }

        public void setThreadInfos(List<ThreadInfo> threadInfos) {
            _threadInfos = threadInfos;
        }

        @Override
        public String toString() {
            // Produces a header line with the description, a line with elapsed time and pool size,
            // and then one line per thread. Example: "**Rate", then "Rate time: 250 Threads: 4",
            // then each ThreadInfo text.
            final StringBuilder[] output = new StringBuilder[]{new StringBuilder()};

            output[0].append("**").append(_description).append(System.lineSeparator());
            output[0].append("Rate time: ").append(getElapsedTime()).append(" Threads: ").append(_threadPoolSize).append(System.lineSeparator());

            // Each entry's toString also calls getElapsedTime, so every listed thread must be
            // ended before the rate summary is built.
            CoreIterableEnhancement.each(_threadInfos, new Procedure1() {
                @Override
                public final void invoke(Object o) {
                    ThreadInfo t = (ThreadInfo) o;
                    output[0].append(t).append(System.lineSeparator());
                }
            });
            return output[0].toString();
        }

        @Override
        public IType getIntrinsicType() {
            return GosuRuntimeMethods.getType(this);
        }
    }
}
