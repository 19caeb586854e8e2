/*
 * Runs a caller-supplied block inside a profiler frame for a given ProfilerTag. Each method pushes
 * a frame for the tag, invokes the block, and pops that same frame in a finally clause, so the
 * frame is closed whether the block returns or throws. The IProcedure1 and IFunction1 variants
 * pass the pushed frame into the block. The evaluate variants return the block's result.
 */
package gw.api.profiler;

import gw.lang.function.IFunction0;
import gw.lang.function.IFunction1;
import gw.lang.function.IProcedure0;
import gw.lang.function.IProcedure1;
import gw.lang.reflect.gs.GosuClassPathThing;

public class GWProfilerTagCoreEnhancement {
  
  static {
    GosuClassPathThing.init();
  }
  
  private static ProfilerTag ENHANCED$TYPE;

  static public void execute(gw.api.profiler.ProfilerTag thiz, IProcedure0 block) {
    ProfilerFrame frame = Profiler.push(thiz);
    try {
      block.invoke();
    } finally {
      Profiler.pop(frame);
    }
  }

  static public void execute(gw.api.profiler.ProfilerTag thiz, IProcedure1 block) {
    ProfilerFrame frame = Profiler.push(thiz);
    try {
      block.invoke(frame);
    } finally {
      Profiler.pop(frame);
    }
  }

  static public Object evaluate(gw.api.profiler.ProfilerTag thiz, IFunction0 block) {
    ProfilerFrame frame = Profiler.push(thiz);
    try {
      return block.invoke();
    } finally {
      Profiler.pop(frame);
    }
  }

  static public Object evaluate(gw.api.profiler.ProfilerTag thiz, IFunction1 block) {
    ProfilerFrame frame = Profiler.push(thiz);
    try {
      return block.invoke(frame);
    } finally {
      Profiler.pop(frame);
    }
  }

}
