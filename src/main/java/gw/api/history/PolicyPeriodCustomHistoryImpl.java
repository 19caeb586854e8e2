/*
 * Builds a custom-type History record for one PolicyPeriod and links it to the period's policy,
 * account, term, job and the period itself, plus the current user and date. A non-null description
 * callable is wrapped in DescriptionBlock and GWRunnableProxy, then handed to
 * LocaleUtil.runAsCurrentLanguage with a locale from the policy's primary language. One-element
 * arrays let the block write its text into the History object that is later returned.
 */
package gw.api.history;

import entity.History;
import entity.Policy;
import entity.PolicyPeriod;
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

  public class PolicyPeriodCustomHistoryImpl extends AbstractCustomHistoryImpl implements IGosuClassObject {
    PolicyPeriod period;

    public PolicyPeriodCustomHistoryImpl ( PolicyPeriod p ) {
      this.period = p;
    }

    @Override
    public History   createCustomHistoryEvent(CustomHistoryType   custom_type, Callable<String>  description) {
      // Single-element holders shared with the description block
      final History[] e = { new History(period) };
      final Callable[] d = { description };
      // The policy is read once here for the account. The later links read the period again, and
      // each uses the same null guard, so a null period leaves all of them null.
      Policy policy = period == null ? null : period.getPolicy();
      e[0].setAccount(policy == null ? null : policy.getAccount());
      e[0].setPolicy(period == null ? null : period.getPolicy());
      e[0].setPolicyTerm(period == null ? null : period.getPolicyTerm());
      e[0].setJob(period == null ? null : period.getJob());
      e[0].setPolicyPeriod(period);
      PublicUserUtil util = User.util;
      e[0].setUser(util == null ? null : util.getCurrentUser());
      e[0].setEventTimestamp(GWBaseDateCoreEnhancement.getCurrentDate());
      e[0].setType(HistoryType.TC_CUSTOM);
      e[0].setCustomType(custom_type);
      // Without a description callable no locale is set up, and the record is returned with no
      // description.
      if (d[0] != null) {
        // The policy is fetched from the period again for the language. A null period or policy
        // hands null to toLanguage.
        Policy languagePolicy = period == null ? null : period.getPolicy();
        ILocale locale = LocaleUtil.toLanguage(languagePolicy == null ? null : languagePolicy.getPrimaryLanguage());
        DescriptionBlock block = new DescriptionBlock(d, e);
        LocaleUtil.runAsCurrentLanguage(locale,
                block == null ? null : new GWRunnableProxy(block));
      }

      return (e[0]);
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }

    public class DescriptionBlock extends Procedure0 {
      private final Callable[] description;
      private final History[] history;

      static {
        GosuClassPathThing.init();
      }

      public DescriptionBlock(Callable[] description, History[] history) {
        this.description = description;
        this.history = history;
      }

      @Override
      public final void invoke () {
        try {
          // The text is written into the shared array slot, so the History returned by
          // createCustomHistoryEvent receives it.
          history[0].setDescription((String) description[0].call());
        } catch (Throwable t) {
          // T is inferred as an unchecked type, so checked exceptions from the callable pass
          // through invoke without being wrapped.
          throw rethrow(t);
        }
      }

      // Rethrows any throwable, checked or not, without wrapping it
      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    /**
     * Adapts any IBlock to GWRunnable, which is the argument type that runAsCurrentLanguage takes.
     * run calls the block with an empty argument array, and toString delegates to the block.
     */
    static public class GWRunnableProxy implements GWRunnable, IGosuClassObject {
      final IBlock _block;

      static {
        GosuClassPathThing.init();
      }

      public GWRunnableProxy(IBlock block ) {
        _block = block;
      }

      public String toString() {
        return _block.toString();
      }

      public void run() {
        _block.invokeWithArgs(new Object[0]);
      }

      static final String INTERFACE_NAME = "gw.pl.util.GWRunnable";

      public IType getIntrinsicType() {
        return GosuRuntimeMethods.getType(this);
      }
    }
    
static{GosuClassPathThing.init();}}
