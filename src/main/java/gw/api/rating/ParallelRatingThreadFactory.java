package gw.api.rating;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.concurrent.ThreadFactory;

/**
 * This interface defines a thread factory for rate threads and provides a way cleanup or interrupt all threads that 
 * were made by this factory
 */
public interface ParallelRatingThreadFactory extends IGosuClassObject, ThreadFactory {
    /**
     * This field initializer runs the Gosu class path setup when the interface is initialized.
     */
    boolean begin$ = begin$();

    static boolean begin$() {
        GosuClassPathThing.init();
        return true;
    }

    void cleanupThreads();

    void interruptThreads();
}
