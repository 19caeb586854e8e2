/*
 * Creates custom history events tied to one job. Besides the job, each event records the policy
 * term of the job's selected period, the policy's account, the current user, the current date and
 * the custom type. A given description callable runs through DescriptionBlock and RunnableProxy
 * while the policy's primary language is current. Single-element arrays let that block write onto
 * the History returned to the caller.
 */
package gw.api.history;

import entity.Account;
import entity.History;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.User;

import gw.api.community.PublicUserUtil;
import gw.api.util.LocaleUtil;
import gw.i18n.ILocale;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IBlock;
import gw.lang.function.Procedure0;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.util.GWRunnable;
import gw.util.GWBaseDateCoreEnhancement;

import java.util.concurrent.Callable;

import typekey.CustomHistoryType;
import typekey.HistoryType;
import typekey.LanguageType;

public class JobCustomHistoryImpl extends AbstractCustomHistoryImpl implements IGosuClassObject {
  Job job;

  static {
    GosuClassPathThing.init();
  }

  public JobCustomHistoryImpl(Job job) {
    this.job = job;
  }

  @Override
  public History createCustomHistoryEvent(CustomHistoryType type, Callable<String> callable) {
    final Callable[] description = new Callable[]{callable};
    // The History is constructed from the job itself; the account and contact variants differ in
    // what they pass here.
    final History[] history = new History[]{new History(job)};
    history[0].setJob(job);
    // The term comes from the job's selected period. If either the job or its selected period is
    // null, the term is null.
    PolicyPeriod period = job == null ? (PolicyPeriod) null : job.getSelectedVersion();
    history[0].setPolicyTerm(period == null ? (PolicyTerm) null : period.getPolicyTerm());
    Policy policy = job == null ? (Policy) null : job.getPolicy();
    // The account is reached through the policy rather than held directly. A null job or null
    // policy leaves it null.
    history[0].setAccount(policy == null ? (Account) null : policy.getAccount());
    PublicUserUtil util = User.util;
    // The user is null when no user utility is available.
    history[0].setUser(util == null ? (User) null : util.getCurrentUser());
    history[0].setEventTimestamp(GWBaseDateCoreEnhancement.getCurrentDate());
    history[0].setType(HistoryType.TC_CUSTOM);
    history[0].setCustomType(type);

    // The language switch and description run only when a callable was supplied.
    if (description[0] != null) {
      Policy jobPolicy = job == null ? (Policy) null : job.getPolicy();
      // The language comes from the job's policy, not from its account. A missing job or policy
      // gives a null language.
      ILocale locale = LocaleUtil.toLanguage(jobPolicy == null ? (LanguageType) null : jobPolicy.getPrimaryLanguage());
      LocaleUtil.runAsCurrentLanguage(locale, new RunnableProxy(new DescriptionBlock(description, history)));
    }

    return history[0];
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * Writes the callable's text into history[0]'s description while the policy's language is
   * current.
   */
  public class DescriptionBlock extends Procedure0 {

    private final Callable[] description;
    private final History[] history;

    static {
      GosuClassPathThing.init();
    }

    public DescriptionBlock(Callable[] description, History[] history) {
      super();
      this.description = description;
      this.history = history;
    }

    @Override
    public final void invoke() {
      {
        try {
          history[0].setDescription((String) description[0].call());
        } catch (Throwable e) {
          // Exceptions from the callable propagate unchanged, checked ones included.
          throw rethrow(e);
        }
      }
    }

    /**
     * The unchecked cast to T lets checked exceptions pass undeclared. The method never returns;
     * its return type only supports the throw form at the call site.
     */
    private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T{ 
      throw (T) throwable;
    }


  }

  /**
   * Turns a Gosu block into a GWRunnable for runAsCurrentLanguage. run invokes the block with no
   * arguments, and toString shows the block.
   */
  public static class RunnableProxy implements GWRunnable, IGosuClassObject {
    final IBlock _block;

    static final String RUNNABLE_NAME = GWRunnable.class.getName();

    static {
      GosuClassPathThing.init();
    }

    public RunnableProxy(IBlock block) {
      _block = block;
    }

    @Override
    public String toString() {
      return _block.toString();
    }

    @Override
    public void run() {
      _block.invokeWithArgs(new Object[]{});
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }

  }

}
