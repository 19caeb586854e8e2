/*
 * Startable plugin that writes generated source code for the CalcRoutineDefinition rows returned
 * by an unrestricted query into a directory. start relies on setParameters having set _directory
 * from the Directory parameter. start marks the plugin Started, starts the rate table definition
 * cache, and feeds each row to RoutineWriterBlock. That block shares the _state flag with the
 * plugin and two counters with start, and writes only while _state is Started.
 */
package gw.api.startup;

import com.elnovio.pc.domain.rating.RateTableDefinitionCacheImpl;

import entity.CalcRoutineDefinition;

import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.startable.IStartablePlugin;
import gw.api.startable.StartablePluginCallbackHandler;
import gw.api.startable.StartablePluginState;
import gw.api.system.PCDependenciesGateway;
import gw.api.system.PCLoggerCategory;
import gw.config.CommonServices;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.parser.EvaluationException;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.util.FileUtil;
import gw.plugin.InitializablePlugin;
import gw.rating.flow.domain.CalcRoutine;
import gw.rating.flow.util.CalcRoutineSourceCodeWriter;

import java.io.File;
import java.util.Map;

import org.slf4j.Logger;

public class RateRoutineSourcesWriter implements IStartablePlugin, InitializablePlugin, IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  /**
   * Output directory; in this class it is set only by setParameters.
   */
  String _directory;
  /**
   * RoutineWriterBlock checks this before each routine and skips the routine unless it is Started.
   */
  StartablePluginState _state = StartablePluginState.Stopped;

  static final String DIRECTORY_PARAMETER_KEY = "Directory";
  static final String DEFAULT_DIRECTORY_PATH = "_generated/gsrc";

  static final Logger _logger = PCLoggerCategory.RATEFLOW;

  @Override
  public StartablePluginState getState() {
    return _state;
  }

  private IType calcRoutineDefinitionType() {
    return TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_");
  }

  @Override
  public void start(StartablePluginCallbackHandler callbackHandler, boolean serverStarting) {
    // Set before iterating because each block invocation writes only while the state is Started.
    _state = StartablePluginState.Started;
    RateTableDefinitionCacheImpl.init();
    try {
      PCDependenciesGateway.getRateTableDefinitionCache().start();
    } catch (Exception e) {
      // Wraps checked exceptions so start can throw them; this aborts start before any routine is
      // written, while _state stays Started.
      throw new RuntimeException(e);
    }
    _logger.warn("***UNSUPPORTED*** Writing rate routine generated sources to directory " + _directory + " started");
    // One-element arrays let the inner block increment counts that start reads afterward for the
    // summary log.
    final int[] routineCount = {0};
    final int[] errorCount = {0};
    IQueryBeanResult calcRoutineDefinitions = GWQueryCoreEnhancement.make(new LazyTypeResolver(this::calcRoutineDefinitionType),
        TypeSystem.getByFullName("entity.CalcRoutineDefinition", "_default_")).select();

    // Invokes the block once per row; failures inside a routine's write are caught there, so one
    // bad routine does not end the loop.
    CoreIterableEnhancement.each(calcRoutineDefinitions, new RoutineWriterBlock(routineCount, errorCount));
    _logger.warn("***UNSUPPORTED*** Writing rate routine generated sources to " + _directory + " completed. Processed " + String.valueOf(routineCount[0]) +
                     " rate routines with " + String.valueOf(errorCount[0]) + " errors.");

  }

  @Override
  public void stop(boolean shuttingDown) {
    _logger.info("CalcRoutinesSourcesWriter: Stop requested.");
    _state = StartablePluginState.Stopped;
  }

  @Override
  public void setParameters(Map<Object, Object> parameters) {
    try {
      Object o = parameters.get(DIRECTORY_PARAMETER_KEY);
      // Strings and null are taken directly; any other value is converted to a string by the
      // coercion manager.
      if (o instanceof String || (o == null)) {
        _directory = (String) o;
      } else {
        _directory = (String) CommonServices.getCoercionManager().makeStringFrom(o);
      }
      // A null or content-less value falls back to DEFAULT_DIRECTORY_PATH under a new temporary
      // directory, e.g. tempDir/_generated/gsrc.
      if (_directory == null || !CoreStringEnhancement.isHasContent(_directory)) {
        File tempDir = FileUtil.createTempDir((String) null);
        _directory = (tempDir == null ? null : tempDir.getCanonicalPath()) + "/" + DEFAULT_DIRECTORY_PATH;
      }
    }
    catch (Throwable e) {
      // Propagates the original throwable unwrapped, checked ones included.
      throw rethrow(e);
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * Rethrows any throwable, checked or not, without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable propagates as is; the RuntimeException
    // return type only lets callers write throw rethrow(e).
    throw (T) thrown;
  }

  /**
   * An inner class, so it reads the outer _state and _directory; its counters are the arrays owned
   * by start.
   */
  public class RoutineWriterBlock extends Procedure1 {

    private final int[] routineCount;
    private final int[] errorCount;

    public RoutineWriterBlock(int[] routineCount, int[] errorCount) {
      this.routineCount = routineCount;
      this.errorCount = errorCount;
    }

    @Override
    public final void invoke(Object o) {
      CalcRoutineDefinition def = (CalcRoutineDefinition) o;
      if(_state == StartablePluginState.Started ) {
        try {
          // Counted before writing, so failed routines appear in both counts; e.g. 10 routines
          // with 2 failures log 10 processed with 2 errors.
          routineCount[0]++;
          _logger.debug("Writing source for rate routine " + (def == null ? null : def.getCode()));
          CalcRoutine routine = CalcRoutine.create(def);
          final CalcRoutineSourceCodeWriter codeWriter = new CalcRoutineSourceCodeWriter(routine);
          codeWriter.write(_directory);
        }
        catch (Throwable e) {
          final Throwable wrapped = EvaluationException.wrap(e);
          errorCount[0]++;
          // Logs the message of the wrapped throwable's cause, or null when there is no cause.
          _logger.error("Exception in creating rate routine " + (def == null ? null : def.getCode()) + ": " + (wrapped == null? null: wrapped.getCause() == null? null : wrapped.getCause().getMessage()));
        }
      }
    }
  }
}
