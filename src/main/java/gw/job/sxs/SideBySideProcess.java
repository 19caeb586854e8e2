/*
 * Rates or quotes several policy periods in parallel and reports the outcome of each. getQuotes
 * drops unsuitable periods from the caller's set and commits the rest. It then wraps each
 * remaining period in a ParallelQuoteCallable, submits all of them to a fixed thread pool, and
 * waits for them one at a time. A worker runs as the calling user, loads its period into its own
 * bundle, and requests a rate or a quote. After each wait, getQuotes commits that worker's bundle
 * and refreshes the caller's matching period. Errors come back as the second half of a Pair
 * instead of being thrown, so one failed period does not stop the others.
 */
package gw.job.sxs;

import com.elnovio.commons.entity.type.ThreadLocalBundleProvider;
import com.elnovio.pl.system.dependency.CommonDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.service.context.ServiceToken;
import com.elnovio.pl.system.service.context.ServiceTokenManager;

import entity.KeyableBean;
import entity.PolicyPeriod;
import entity.User;

import gw.api.community.PublicUserUtil;
import gw.api.job.JobProcessLogger;
import gw.api.locale.DisplayKey;
import gw.api.system.BooleanParameterKey;
import gw.api.system.IntegerParameterKey;
import gw.api.system.PCConfigParameters;
import gw.api.util.DisplayableException;
import gw.api.web.job.JobWizardHelper;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.job.IJobProcess;
import gw.job.JobProcessValidator;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreSetEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.transaction.Transaction;
import gw.util.Pair;
import gw.validation.PCValidationResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import typekey.PolicyPeriodStatus;
import typekey.RatingStyle;
import typekey.ValidationLevel;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SideBySideProcess implements IGosuClassObject
{
  static {
    GosuClassPathThing.init();
  }

  // Quotes one policy period on a pool thread and returns a Pair of the period and either null or
  // the exception that describes the failure.
  public static class ParallelQuoteCallable implements Callable<Object>, IGosuClassObject {
    static {
      GosuClassPathThing.init();
    }

    /**
     * The caller's instance of the period; call() only uses its ID, to load a separate instance on
     * the worker thread.
     */
    PolicyPeriod _policyPeriod;
    ValidationLevel _validationLevel;
    RatingStyle _ratingStyle;
    User _user;
    /**
     * Validation result captured on the caller's thread, so the worker's freshly loaded copy
     * starts from the same validation state.
     */
    PCValidationResult _validationResult;

    public ParallelQuoteCallable(PolicyPeriod policyPeriodArg, User userArg, ValidationLevel validationLevelArg, RatingStyle ratingStyleArg) {
      this._policyPeriod = policyPeriodArg;
      this._user = userArg;
      this._validationLevel = validationLevelArg;
      this._ratingStyle = ratingStyleArg;
      // Reads the last validation result from the caller's instance now, because the worker later
      // loads a new instance that would not carry it.
      IJobProcess jobProcess = PCExtensionInterfacesEnhancement.getIPolicyPeriodExtensions().getJobProcess(_policyPeriod);
      JobProcessValidator jobProcessValidator = jobProcess == null ? null : jobProcess.getJobProcessValidator();
      this._validationResult = jobProcessValidator == null ? null : jobProcessValidator.getLastResult();
    }

    /**
     * The main processing method of our threaded code.  Wrap all the processing in an Exception catch so we can report all errors.
     */
    @Override
    public Pair<PolicyPeriod, Exception> call() {
      // Any Throwable that escapes the inner handlers, including one from the finally block,
      // leaves through rethrow$ unchanged.
      try {
        CommonDependencies commonDependencies = PLDependencies.getCommonDependencies();
        ServiceToken origToken = commonDependencies == null ? null : commonDependencies.getServiceToken();
        ServiceTokenManager serviceTokenManager = PLDependencies.getServiceTokenManager();
        // Creates a token for the captured user's ID so the work on this pool thread runs as that
        // user; the original token is saved so it can be put back.
        ServiceToken newToken = serviceTokenManager.createAuthenticatedToken(_user == null ? null : _user.getID());
        //put the user on this thread so the policy period has the right user
        try {
          PLDependencies.getCommonDependencies().setServiceToken(newToken);
          // A new bundle is made the thread's current bundle, so the period and everything changed
          // while quoting belong to this worker alone and not to the caller's bundle.
          Bundle bundle = Transaction.newBundle();
          ThreadLocalBundleProvider.set(bundle);
          KeyableBean bean = bundle.loadBean(_policyPeriod == null ? null : _policyPeriod.getID());
          PolicyPeriod policyPeriod = !(bean instanceof PolicyPeriod) && bean != null
              ? (PolicyPeriod) TypeAsTransformer.coerceValue(bean, TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), RuntimeCoercer.instance())
              : (PolicyPeriod) bean;
          IJobProcess jobProcess = PCExtensionInterfacesEnhancement.getIPolicyPeriodExtensions().getJobProcess(policyPeriod);
          IJobProcess validatorJobProcess = PCExtensionInterfacesEnhancement.getIPolicyPeriodExtensions().getJobProcess(policyPeriod);
          JobProcessValidator jobProcessValidator = validatorJobProcess == null ? null : validatorJobProcess.getJobProcessValidator();
          // Gives the worker's instance the validation result captured in the constructor.
          jobProcessValidator.setLastResult(_validationResult);
          BooleanParameterKey blockedByWarningsKey = PCConfigParameters.SideBySideQuoteBlockedByWarnings;
          final Boolean quoteBlockedByWarnings = (Boolean) (blockedByWarningsKey == null ? null : blockedByWarningsKey.getValue());
          try {
            BooleanParameterKey twoStepKey = PCConfigParameters.SideBySideTwoStepQuotingEnabled;
            Boolean twoStepQuotingEnabled = twoStepKey == null ? null : (Boolean) twoStepKey.getValue();
            // A missing or null two-step parameter counts as false, so the default path is
            // requestQuote; the same null-to-false rule applies to the warnings flag passed to
            // both calls.
            if (twoStepQuotingEnabled == null ? false : twoStepQuotingEnabled.booleanValue()) {
              jobProcess.requestRate((JobWizardHelper) null, _validationLevel, _ratingStyle, quoteBlockedByWarnings == null ? false : quoteBlockedByWarnings.booleanValue());
            } else {
              jobProcess.requestQuote((JobWizardHelper) null, _validationLevel, _ratingStyle, quoteBlockedByWarnings == null ? false : quoteBlockedByWarnings.booleanValue());
            }
          } catch (Exception ex) {
            // A failed rate or quote request is paired with the worker's instance, which getQuotes
            // later commits and matches back to the caller's period by ID.
            return new Pair<PolicyPeriod, Exception>(policyPeriod, ex);
          }
          // A request that finishes without throwing still counts as an error when the period's
          // rate is not valid; that case gets a localized DisplayableException.
          return new Pair<PolicyPeriod, Exception>(policyPeriod, (policyPeriod == null ? false : policyPeriod.isValidRate())
              ? null
              : new DisplayableException(DisplayKey.get("Web.Job.SideBySide.Errors.InvalidQuote")));
        } catch (Exception e) {
          // A failure while setting up, such as loading the bean, is paired with the caller's
          // original instance, because the worker's instance may not exist yet.
          return new Pair<PolicyPeriod, Exception>(_policyPeriod, e);
        } finally {
          // Pool threads are reused, so the thread-local bundle and the service token have to be
          // reset here or the next task on this thread would inherit them.
          ThreadLocalBundleProvider.clear();
          PLDependencies.getCommonDependencies().setServiceToken(origToken);
          PLDependencies.getServiceTokenManager().removeToken(newToken);
        }
      } catch (Throwable t) {
        throw rethrow$(t);
      }
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  /**
   * @param policyPeriodsArg Set of policy periods to quote
   * @return list of Pair of period and any exception thrown during quoting
   */
  public static List<Pair<PolicyPeriod, Exception>> getQuotes(Set<PolicyPeriod> policyPeriodsArg) {
    return getQuotes(policyPeriodsArg, true);
  }

  /**
   * @param policyPeriodsArg Set of policy periods to quote
   * @param ignoreConflictsArg Are conflicts being ignored in this quote?
   * @return list of Pair of period and any exception thrown during quoting
   */
  @gw.lang.Deprecated(value = "PC9.0.4 Use getQuotes(policyPeriods) instead.", version = "")
  public static List<Pair<PolicyPeriod, Exception>> getQuotes(final Set<PolicyPeriod> policyPeriodsArg, Boolean ignoreConflictsArg) {
    JobProcessLogger.logInfo("Side by side parallel quote requested.");
    // A null or empty set skips all the work and falls through to the empty list returned at the
    // end.
    if (policyPeriodsArg != null
        && CoreIterableEnhancement.getCount(policyPeriodsArg, new LazyTypeResolver(SideBySideProcess::policyPeriodType)) > 0) {
      // The loop walks a copy because it removes entries from policyPeriodsArg as it goes; the
      // caller's own set is left holding only the periods that will be quoted.
      Set copyOfPeriods = CoreSetEnhancement.copy(policyPeriodsArg);
      // Periods already rated or quoted, or with OOS conflicts or unhandled preemptions, are dropped; the rest are committed
      CoreIterableEnhancement.each(copyOfPeriods, new Procedure1() {
        @Override
        public void invoke(Object arg) {
          PolicyPeriod policyPeriod = (PolicyPeriod) arg;
          PolicyPeriodStatus status = policyPeriod == null ? null : policyPeriod.getStatus();
          PolicyPeriodStatus rated = PolicyPeriodStatus.TC_RATED;
          // The status is compared both by identity and with equals, so a null status never equals
          // RATED or QUOTED.
          if (status != rated && (status == null || rated == null || !status.equals(rated))) {
            PolicyPeriodStatus quoted = PolicyPeriodStatus.TC_QUOTED;
            if (status != quoted && (status == null || quoted == null || !status.equals(quoted))) {
              List conflicts = policyPeriod == null ? null : policyPeriod.getOOSConflicts();
              Boolean hasConflicts = conflicts == null
                  ? null
                  : CoreIterableEnhancement.isHasElements(conflicts, new LazyTypeResolver(SideBySideProcess::diffItemType));
              if (!(hasConflicts == null ? false : hasConflicts.booleanValue()) && !policyPeriod.hasAnyUnhandledPreemptions()) {
                policyPeriod.getBundle().commit();
                return;
              }
            }
          }
          policyPeriodsArg.remove(policyPeriod);
        }
      });
      // Reached when every period was dropped by the filter, so nothing is submitted and no pool
      // is created.
      if (policyPeriodsArg.isEmpty()) {
        JobProcessLogger.logDebug("All policy periods are already quoted.");
        return new ArrayList<>();
      }

      PublicUserUtil userUtil = User.util;
      // Read here on the calling thread; workers use it to create their own tokens.
      final User currentUser = userUtil == null ? null : userUtil.getCurrentUser();
      IntegerParameterKey maxThreadsKey = PCConfigParameters.MaxParallelQuotingThreads;
      Integer maxNumParallelQuoteThreads = (Integer) (maxThreadsKey == null ? null : maxThreadsKey.getValue());
      int periodCount = CoreIterableEnhancement.getCount(policyPeriodsArg, new LazyTypeResolver(SideBySideProcess::policyPeriodType));
      // The pool is capped by the parameter: with a maximum of 4, ten periods get 4 threads and
      // three periods get 3. With no maximum set, there is one thread per period.
      Integer numWorkerThreads = maxNumParallelQuoteThreads != null && periodCount >= maxNumParallelQuoteThreads.intValue()
          ? maxNumParallelQuoteThreads
          : Integer.valueOf(periodCount);
      final List<FutureTask> quoteCallables = new ArrayList<>(periodCount);
      // A one-element array lets the anonymous classes below reach an executor that is assigned
      // inside the try block.
      final ExecutorService[] quoteExecutors = new ExecutorService[1];
      final List<Pair<PolicyPeriod, Exception>> quoteIssues = new ArrayList<>();
      try {
        quoteExecutors[0] = Executors.newFixedThreadPool(numWorkerThreads == null ? 0 : numWorkerThreads.intValue());
        // Every task is built and then every task is submitted before any result is awaited, so
        // all quotes can run at the same time.
        CoreIterableEnhancement.each(policyPeriodsArg, new Procedure1() {
          @Override
          public void invoke(Object arg) {
            PolicyPeriod policyPeriod = (PolicyPeriod) arg;
            Callable callable = new ParallelQuoteCallable(policyPeriod, currentUser,
                PCExtensionInterfacesEnhancement.getIPolicyPeriodExtensions().getValidationLevel(policyPeriod),
                PCExtensionInterfacesEnhancement.getIPolicyPeriodExtensions().getRatingStyle(policyPeriod));
            quoteCallables.add(new FutureTask(callable));
          }
        });
        CoreIterableEnhancement.each(quoteCallables, new Procedure1() {
          @Override
          public void invoke(Object arg) {
            quoteExecutors[0].submit((FutureTask) arg);
          }
        });
        // Results are awaited in submission order; a slow early task delays handling of later ones
        // but does not stop them from running.
        CoreIterableEnhancement.each(quoteCallables, new Procedure1() {
          @Override
          public void invoke(Object arg) {
            try {
              FutureTask futureTask = (FutureTask) arg;
              Pair quoteIssue = null;
              try {
                // Blocks until this task finishes. An ExecutionException is not caught here, so it
                // leaves through rethrow$ and ends the whole loop.
                Object o = futureTask.get();
                // A non-null result that is not already a Pair is coerced to Pair of PolicyPeriod
                // and Exception through the runtime coercer.
                if (!(o instanceof Pair) && o != null) {
                  IType[] typeParameters = new IType[] {
                      TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"),
                      TypeSystem.get(Exception.class)};
                  quoteIssue = (Pair) TypeAsTransformer.coerceValue(o,
                      TypeSystem.getByFullName("gw.util.Pair", "_default_").getParameterizedType(typeParameters),
                      RuntimeCoercer.instance());
                } else {
                  quoteIssue = (Pair) o;
                }
                final PolicyPeriod quotedPeriod = quoteIssue == null ? null : (PolicyPeriod) quoteIssue.getFirst();
                // Commits the worker's bundle from this thread, saving the quoting results that
                // the worker made.
                quotedPeriod.getBundle().commit();
                // Finds the caller's period whose ID equals the quoted period's ID, so that this
                // instance can be reloaded with the committed data; singleWhere expects exactly
                // one match.
                PolicyPeriod matchingPeriod = (PolicyPeriod) CoreIterableEnhancement.singleWhere(policyPeriodsArg, new Function1() {
                  @Override
                  public Object invoke(Object candidate) {
                    Key candidateKey = candidate == null ? null : ((PolicyPeriod) candidate).getID();
                    Key quotedKey = quotedPeriod == null ? null : quotedPeriod.getID();
                    // Keys match when they are the same object or both are non-null and equal.
                    return candidateKey == quotedKey || candidateKey != null && quotedKey != null && candidateKey.equals(quotedKey);
                  }
                });
                matchingPeriod.refresh();
                // Successful results, whose second element is null, are kept as well, so the
                // returned list holds one entry for each awaited task.
                if (quoteIssue != null) {
                  quoteIssues.add(quoteIssue);
                }
              } catch (InterruptedException ie) {
                // An interrupted wait is logged and that period is left out of the result list;
                // the loop then goes on to the next task.
                JobProcessLogger.logInfo("Caught InterruptedException while waiting for getQuotes() to complete.", ie);
              }
            } catch (Throwable t) {
              throw rethrow$(t);
            }
          }
        });
      } finally {
        // The pool is shut down even when waiting fails, so its threads can end once all submitted
        // tasks have finished.
        quoteExecutors[0].shutdown();
      }
      // Only the pairs that hold an exception are selected, and only for logging; the returned
      // list still includes the successes.
      List issuesWithErrors = CoreIterableEnhancement.where(quoteIssues, new Function1() {
        @Override
        public Object invoke(Object arg) {
          Pair quoteIssue = (Pair) arg;
          return (quoteIssue == null ? null : (Exception) quoteIssue.getSecond()) != null;
        }
      });
      CoreIterableEnhancement.each(issuesWithErrors, new Procedure1() {
        @Override
        public void invoke(Object arg) {
          Pair quoteIssue = (Pair) arg;
          PolicyPeriod policyPeriod = quoteIssue == null ? null : (PolicyPeriod) quoteIssue.getFirst();
          // Builds a message of the form "<branch name> issue: ", with the exception itself passed
          // separately to the logger.
          String message = new StringBuilder().append(policyPeriod == null ? null : policyPeriod.getBranchName()).append(" issue: ").toString();
          JobProcessLogger.logInfo(message, quoteIssue == null ? null : (Exception) quoteIssue.getSecond());
        }
      });
      // Callers can check the second element of each pair to tell successful periods from failed
      // ones.
      return quoteIssues;
    }
    return new ArrayList<>();
  }

  // Gives the runtime type of this object to the type system.
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  // Supplied lazily to the enumerable helpers as their element type.
  private static IType policyPeriodType() {
    return TypeSystem.getByFullName("entity.PolicyPeriod", "_default_");
  }

  // Element type used when checking whether the list of out-of-sequence conflicts has any entries.
  private static IType diffItemType() {
    return TypeSystem.getByFullName("gw.api.diff.DiffItem", "_default_");
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Because of type erasure the cast to T is not checked at run time, so a checked Throwable is
    // thrown without being wrapped. Callers write "throw rethrow$(t)" so the compiler treats the
    // call as the end of that code path.
    throw (T) thrown;
  }
}
