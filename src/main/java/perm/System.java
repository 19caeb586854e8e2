/*
 * Answers permission questions about the current user, with one public static boolean method per
 * permission key. Every such method reads the static util field of entity.User when it is called
 * and asks it for the current user, using null when the field is null. It passes that user, with a
 * null second argument, to the matching key's hasPermission and returns the answer unchanged. The
 * class keeps no state of its own, so calls can come in any order and each answer is computed on
 * the call rather than cached here. Loading the class first runs the Gosu class-path set-up in the
 * static block, and getIntrinsicType lets an instance report its Gosu runtime type.
 */
package perm;

import gw.api.community.PublicUserUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Implements IGosuClassObject only to supply getIntrinsicType, because the permission methods are
 * static and never use an instance. Within package perm this class shadows java.lang.System, so
 * code here, or code that imports perm.System, must write java.lang.System in full to reach the
 * JDK class.
 */
public class System implements IGosuClassObject {
    static {
        // Runs once, when the JVM initialises the class, and so before the first of these static
        // methods executes. If init throws, the first use fails with ExceptionInInitializerError
        // and every later use of the class fails with NoClassDefFoundError.
        GosuClassPathThing.init();
    }
    /**
     * Checks the ABCREATE key. Every is-method below repeats this body with only the key changed,
     * so a change to how the user is found must be made in all of them.
     */
    public static boolean isabcreate() {
        // Copying the static field into a local makes the null test and the getCurrentUser call
        // use the same reference, even if another thread reassigns User.util between the two.
        PublicUserUtil util = entity.User.util;
        // With no util the call becomes ABCREATE.hasPermission(null, null). What a null user
        // yields is decided by hasPermission, and any exception it throws reaches the caller
        // unchanged. The second argument is null in every method of this class.
        return com.elnovio._generated.security.SystemPermKeys.ABCREATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ABCREATEPREF, a key separate from ABCREATE, so a caller that needs both must call
     * both methods.
     */
    public static boolean isabcreatepref() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ABCREATEPREF.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ABDELETE for the current user, or for null when User.util is unset.
     */
    public static boolean isabdelete() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ABDELETE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ABDELETEPREF only; isabdelete must be called separately if ABDELETE also matters.
     */
    public static boolean isabdeletepref() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ABDELETEPREF.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ABEDIT alone; no view key is consulted alongside it.
     */
    public static boolean isabedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ABEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ABEDITPREF through its own key, independent of the ABEDIT lookup above.
     */
    public static boolean isabeditpref() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ABEDITPREF.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ABVIEW; the answer is produced fresh on every call.
     */
    public static boolean isabview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ABVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ABVIEWSEARCH, a different key from ABVIEW even though the names share a prefix.
     */
    public static boolean isabviewsearch() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ABVIEWSEARCH.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTAPPROVEANY; because the second argument is null, no particular object is handed to
     * the check.
     */
    public static boolean isactapproveany() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTAPPROVEANY.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTCREATE for whatever user util reports at the moment of the call.
     */
    public static boolean isactcreate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTCREATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTEDITUNOWNED; the method itself makes no ownership test, only the key lookup.
     */
    public static boolean isacteditunowned() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTEDITUNOWNED.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTMAKEMAND and returns its result with no further logic.
     */
    public static boolean isactmakemand() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTMAKEMAND.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTOWN, which this code does not tie to ACTRAOWN or ACTRAUNOWN.
     */
    public static boolean isactown() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTOWN.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTPATCREATE; ACTPATDELETE, ACTPATEDIT and ACTPATVIEW each have their own method
     * below.
     */
    public static boolean isactpatcreate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTPATCREATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTPATDELETE for the current user, or for null without util.
     */
    public static boolean isactpatdelete() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTPATDELETE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTPATEDIT; nothing here also requires ACTPATVIEW.
     */
    public static boolean isactpatedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTPATEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTPATVIEW, which closes the ACTPAT group.
     */
    public static boolean isactpatview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTPATVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTPOLICYAPPROVE, which is distinct from ACTPOLICYAPPROVEANY in the next method.
     */
    public static boolean isactpolicyapprove() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTPOLICYAPPROVE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTPOLICYAPPROVEANY; a true answer here is not combined with isactpolicyapprove.
     */
    public static boolean isactpolicyapproveany() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTPOLICYAPPROVEANY.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTQUEUEASSIGN; the check receives no queue object, only the user.
     */
    public static boolean isactqueueassign() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTQUEUEASSIGN.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTQUEUENEXT for the user that util reports.
     */
    public static boolean isactqueuenext() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTQUEUENEXT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTQUEUEPICK; the queue keys share no helper, so each lookup is separate.
     */
    public static boolean isactqueuepick() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTQUEUEPICK.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTRAOWN, which is paired by name with ACTRAUNOWN in the next method.
     */
    public static boolean isactraown() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTRAOWN.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTRAUNOWN as a key of its own, not as the negation of isactraown; both may be true
     * or both false.
     */
    public static boolean isactraunown() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTRAUNOWN.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTREVIEWASSIGN and returns the boolean from hasPermission directly.
     */
    public static boolean isactreviewassign() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTREVIEWASSIGN.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTVIEW; when User.util is null, hasPermission is still called, with a null user.
     */
    public static boolean isactview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ACTVIEWALLQUEUES, which is separate from the ACTVIEW lookup above.
     */
    public static boolean isactviewallqueues() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ACTVIEWALLQUEUES.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ADMINDATACHANGEEXEC; this method does not also demand ADMINDATACHANGEVIEW.
     */
    public static boolean isadmindatachangeexec() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ADMINDATACHANGEEXEC.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ADMINDATACHANGEVIEW for the current user.
     */
    public static boolean isadmindatachangeview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ADMINDATACHANGEVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ADMINERRORSTATEJOBS; any exception from the lookup propagates out of this method.
     */
    public static boolean isadminerrorstatejobs() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ADMINERRORSTATEJOBS.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ADVANCECANCELLATION. BINDCANCELLATION, CREATECANCELLATION, EDITCANCELLATION,
     * REVIEWCANCELLATION and VIEWCANCELLATION share the suffix and are checked by their own
     * methods, with nothing here combining them.
     */
    public static boolean isadvancecancellation() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ADVANCECANCELLATION.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ADVANCEISSUANCE; unlike most suffixes in this group, ISSUANCE has no REVIEW method in
     * this class.
     */
    public static boolean isadvanceissuance() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ADVANCEISSUANCE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ADVANCEPOLCHANGE for the current user, or for null.
     */
    public static boolean isadvancepolchange() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ADVANCEPOLCHANGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ADVANCEREINSTATE, independent of the BIND and CREATE lookups with the same suffix.
     */
    public static boolean isadvancereinstate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ADVANCEREINSTATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ADVANCERENEWAL, not ISSUERENEWAL or NOTTAKERENEWAL, which have their own methods.
     */
    public static boolean isadvancerenewal() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ADVANCERENEWAL.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ADVANCEREWRITE; ADVANCEREWRNEWACCT in the next method is a different key.
     */
    public static boolean isadvancerewrite() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ADVANCEREWRITE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ADVANCEREWRNEWACCT, with the key name reused in lower case as the method suffix.
     */
    public static boolean isadvancerewrnewacct() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ADVANCEREWRNEWACCT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ADVANCESUBMISSION, the last key in the ADVANCE group.
     */
    public static boolean isadvancesubmission() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ADVANCESUBMISSION.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ALPVIEW with a null second argument, like the rest.
     */
    public static boolean isalpview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ALPVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ANYTAGCREATE; the delete, edit and view keys of the ANYTAG group follow, each with
     * its own method.
     */
    public static boolean isanytagcreate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ANYTAGCREATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ANYTAGDELETE for whichever user util reports.
     */
    public static boolean isanytagdelete() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ANYTAGDELETE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ANYTAGEDIT; ANYTAGVIEW is checked only by isanytagview.
     */
    public static boolean isanytagedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ANYTAGEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ANYTAGVIEW and returns the answer unchanged.
     */
    public static boolean isanytagview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ANYTAGVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ARCHIVE alone; ARCHIVEDISABLE and ARCHIVEENABLE are separate keys with their own
     * methods.
     */
    public static boolean isarchive() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ARCHIVE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ARCHIVEDISABLE; nothing here makes it exclusive of ARCHIVEENABLE.
     */
    public static boolean isarchivedisable() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ARCHIVEDISABLE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ARCHIVEENABLE for the current user.
     */
    public static boolean isarchiveenable() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ARCHIVEENABLE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ATTRMANAGE; it does not fall back to ATTRVIEW when the key is missing.
     */
    public static boolean isattrmanage() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ATTRMANAGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ATTRVIEW, reading User.util afresh on this call.
     */
    public static boolean isattrview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ATTRVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks AUTHPROFILEASSIGNEDIT, which is distinct from AUTHPROFILEEDIT two methods down.
     */
    public static boolean isauthprofileassignedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.AUTHPROFILEASSIGNEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks AUTHPROFILEASSIGNVIEW for the current user.
     */
    public static boolean isauthprofileassignview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.AUTHPROFILEASSIGNVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks AUTHPROFILEEDIT; the ASSIGN keys above are not consulted.
     */
    public static boolean isauthprofileedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.AUTHPROFILEEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks AUTHPROFILEVIEW and returns the result directly.
     */
    public static boolean isauthprofileview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.AUTHPROFILEVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks BINDCANCELLATION; the BIND group uses the same suffixes as the ADVANCE group.
     */
    public static boolean isbindcancellation() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.BINDCANCELLATION.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks BINDISSUANCE for the current user, or for null.
     */
    public static boolean isbindissuance() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.BINDISSUANCE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks BINDPOLCHANGE through its own key lookup.
     */
    public static boolean isbindpolchange() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.BINDPOLCHANGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks BINDREINSTATE, independent of ADVANCEREINSTATE.
     */
    public static boolean isbindreinstate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.BINDREINSTATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks BINDRENEWAL; the result comes straight from hasPermission.
     */
    public static boolean isbindrenewal() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.BINDRENEWAL.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks BINDREWRITE, not BINDREWRNEWACCT, which follows.
     */
    public static boolean isbindrewrite() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.BINDREWRITE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks BINDREWRNEWACCT for whichever user util reports.
     */
    public static boolean isbindrewrnewacct() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.BINDREWRNEWACCT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks BINDSUBMISSION, the last key in the BIND group.
     */
    public static boolean isbindsubmission() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.BINDSUBMISSION.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks BUSWKMANAGE; BUSWKVIEW is looked up separately.
     */
    public static boolean isbuswkmanage() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.BUSWKMANAGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks BUSWKVIEW for the current user.
     */
    public static boolean isbuswkview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.BUSWKVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks CANCELRESCHEDULE; CANCELRESCIND in the next method is a separate key.
     */
    public static boolean iscancelreschedule() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.CANCELRESCHEDULE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks CANCELRESCIND and returns its answer unchanged.
     */
    public static boolean iscancelrescind() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.CANCELRESCIND.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks CHANGECONTACTSUBTYPE with a null second argument, so no contact is passed.
     */
    public static boolean ischangecontactsubtype() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.CHANGECONTACTSUBTYPE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks COPYPOLICYDATA; no policy object reaches the check.
     */
    public static boolean iscopypolicydata() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.COPYPOLICYDATA.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks CREATECANCELLATION, first of the CREATE keys that mirror the ADVANCE suffixes.
     */
    public static boolean iscreatecancellation() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.CREATECANCELLATION.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks CREATEISSUANCE for the current user.
     */
    public static boolean iscreateissuance() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.CREATEISSUANCE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks CREATEPOLCHANGE, reading User.util on this call.
     */
    public static boolean iscreatepolchange() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.CREATEPOLCHANGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks CREATEREINSTATE through its own key.
     */
    public static boolean iscreatereinstate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.CREATEREINSTATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks CREATERENEWAL, separate from ISSUERENEWAL.
     */
    public static boolean iscreaterenewal() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.CREATERENEWAL.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks CREATEREWRITE; CREATEREWRNEWACCT follows as a different key.
     */
    public static boolean iscreaterewrite() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.CREATEREWRITE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks CREATEREWRNEWACCT for whichever user util reports.
     */
    public static boolean iscreaterewrnewacct() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.CREATEREWRNEWACCT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks CREATESUBMISSION, the last key in the CREATE group.
     */
    public static boolean iscreatesubmission() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.CREATESUBMISSION.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks CTCCREATE; CTCEDIT and CTCVIEW have their own methods next.
     */
    public static boolean isctccreate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.CTCCREATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks CTCEDIT without also requiring CTCVIEW.
     */
    public static boolean isctcedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.CTCEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks CTCVIEW for the current user, or for null.
     */
    public static boolean isctcview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.CTCVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks DEBUGTOOLS and returns the result of hasPermission as is.
     */
    public static boolean isdebugtools() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.DEBUGTOOLS.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks DOCCREATE, the first of the DOC keys.
     */
    public static boolean isdoccreate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.DOCCREATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks DOCDELETE through its own lookup.
     */
    public static boolean isdocdelete() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.DOCDELETE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks DOCEDIT; DOCMODIFYALL is a separate key in the next method.
     */
    public static boolean isdocedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.DOCEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks DOCMODIFYALL; a true here is not merged with isdocedit.
     */
    public static boolean isdocmodifyall() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.DOCMODIFYALL.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks DOCVIEW, distinct from DOCVIEWALL.
     */
    public static boolean isdocview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.DOCVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks DOCVIEWALL for the current user.
     */
    public static boolean isdocviewall() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.DOCVIEWALL.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITACCOUNTCONTACTS; no account is passed to the check.
     */
    public static boolean iseditaccountcontacts() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITACCOUNTCONTACTS.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITACCOUNTSUMMARY, separate from EDITACCOUNTCONTACTS.
     */
    public static boolean iseditaccountsummary() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITACCOUNTSUMMARY.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITCANCELLATION, one of the EDIT keys that share their suffixes with the CREATE and
     * VIEW groups.
     */
    public static boolean iseditcancellation() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITCANCELLATION.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITISSUANCE for whichever user util reports.
     */
    public static boolean iseditissuance() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITISSUANCE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITLOCKOVERRIDE; this method takes and checks no lock itself.
     */
    public static boolean iseditlockoverride() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITLOCKOVERRIDE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks the upper-case key matching this method's suffix, with the same null-user handling as
     * every other method.
     */
    public static boolean iseditobfuscatedusercontact() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITOBFUSCATEDUSERCONTACT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITPOLCHANGE through its own key.
     */
    public static boolean iseditpolchange() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITPOLCHANGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITRATINGOVERRIDES; VIEWRATINGOVERRIDES is looked up only by isviewratingoverrides.
     */
    public static boolean iseditratingoverrides() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITRATINGOVERRIDES.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITREINSTATE for the current user.
     */
    public static boolean iseditreinstate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITREINSTATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITREINSURANCEACTIVEPROGRAM, which is distinct from EDITREINSURANCEPROGRAM below.
     */
    public static boolean iseditreinsuranceactiveprogram() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITREINSURANCEACTIVEPROGRAM.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITREINSURANCEFACAGREEMENT and returns the answer unchanged.
     */
    public static boolean iseditreinsurancefacagreement() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITREINSURANCEFACAGREEMENT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITREINSURANCEFORPOLICYADVANCED; the BASIC key in the next method is separate.
     */
    public static boolean iseditreinsuranceforpolicyadvanced() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITREINSURANCEFORPOLICYADVANCED.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITREINSURANCEFORPOLICYBASIC, which is not implied here by the ADVANCED key.
     */
    public static boolean iseditreinsuranceforpolicybasic() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITREINSURANCEFORPOLICYBASIC.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITREINSURANCEPROGRAM for the current user, or for null.
     */
    public static boolean iseditreinsuranceprogram() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITREINSURANCEPROGRAM.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITRENEWAL through its own key lookup.
     */
    public static boolean iseditrenewal() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITRENEWAL.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITREWRITE; EDITREWRNEWACCT follows as a different key.
     */
    public static boolean iseditrewrite() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITREWRITE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITREWRNEWACCT for whichever user util reports.
     */
    public static boolean iseditrewrnewacct() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITREWRNEWACCT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITSUBMISSION and returns the boolean directly.
     */
    public static boolean iseditsubmission() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITSUBMISSION.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EDITWRITTENDATE; no date value is passed to the check.
     */
    public static boolean iseditwrittendate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EDITWRITTENDATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks EVENTMESSAGEVIEW, reading User.util afresh on this call.
     */
    public static boolean iseventmessageview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.EVENTMESSAGEVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks FORMPATCREATE; the FORMPAT group mirrors the ACTPAT group in shape.
     */
    public static boolean isformpatcreate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.FORMPATCREATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks FORMPATDELETE for the current user.
     */
    public static boolean isformpatdelete() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.FORMPATDELETE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks FORMPATEDIT without also requiring FORMPATVIEW.
     */
    public static boolean isformpatedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.FORMPATEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks FORMPATVIEW, the last key in the FORMPAT group.
     */
    public static boolean isformpatview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.FORMPATVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks GROUPCREATE, the first of the GROUP keys.
     */
    public static boolean isgroupcreate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.GROUPCREATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks GROUPDELETE; no group object reaches the check.
     */
    public static boolean isgroupdelete() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.GROUPDELETE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks GROUPEDIT through its own lookup.
     */
    public static boolean isgroupedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.GROUPEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks GROUPTREEVIEW, which is separate from GROUPVIEW in the next method.
     */
    public static boolean isgrouptreeview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.GROUPTREEVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks GROUPVIEW and returns the result unchanged.
     */
    public static boolean isgroupview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.GROUPVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks HOLIDAYMANAGE; it does not also consult HOLIDAYVIEW.
     */
    public static boolean isholidaymanage() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.HOLIDAYMANAGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks HOLIDAYVIEW for the current user, or for null.
     */
    public static boolean isholidayview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.HOLIDAYVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks INTEGADMIN through the same user lookup as every other method.
     */
    public static boolean isintegadmin() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.INTEGADMIN.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks INTERNALTOOLS, separate from DEBUGTOOLS above.
     */
    public static boolean isinternaltools() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.INTERNALTOOLS.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ISSUE; the method name is the usual is-prefix followed by the key in lower case.
     */
    public static boolean isissue() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ISSUE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ISSUERENEWAL, a different key from ISSUE.
     */
    public static boolean isissuerenewal() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ISSUERENEWAL.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks LOOKUPTABLEEDIT; LOOKUPTABLEVIEW is looked up separately.
     */
    public static boolean islookuptableedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.LOOKUPTABLEEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks LOOKUPTABLEVIEW for whichever user util reports.
     */
    public static boolean islookuptableview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.LOOKUPTABLEVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks LVPRINT and returns the boolean from hasPermission.
     */
    public static boolean islvprint() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.LVPRINT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks MANAGELDFCTRS through its own key.
     */
    public static boolean ismanageldfctrs() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.MANAGELDFCTRS.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks MULTICOMPQUOTE, which is separate from QUOTE below.
     */
    public static boolean ismulticompquote() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.MULTICOMPQUOTE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks NONRENEW, which is not tied here to NOTTAKERENEWAL.
     */
    public static boolean isnonrenew() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.NONRENEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks NOTECREATE, the first of the NOTE keys.
     */
    public static boolean isnotecreate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.NOTECREATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks NOTEDELETE; no note object is passed.
     */
    public static boolean isnotedelete() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.NOTEDELETE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks NOTEEDIT, distinct from NOTEEDITBODY in the next method.
     */
    public static boolean isnoteedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.NOTEEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks NOTEEDITBODY; a true here does not come from the NOTEEDIT lookup.
     */
    public static boolean isnoteeditbody() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.NOTEEDITBODY.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks NOTEVIEW for the current user.
     */
    public static boolean isnoteview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.NOTEVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks NOTTAKERENEWAL for the current user, or for null.
     */
    public static boolean isnottakerenewal() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.NOTTAKERENEWAL.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ORGCREATE, the first of the ORG keys.
     */
    public static boolean isorgcreate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ORGCREATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ORGDELETE; ORGDELETEEX in the next method is a separate key.
     */
    public static boolean isorgdelete() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ORGDELETE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ORGDELETEEX without consulting ORGDELETE.
     */
    public static boolean isorgdeleteex() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ORGDELETEEX.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ORGEDITAGENCY through its own lookup.
     */
    public static boolean isorgeditagency() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ORGEDITAGENCY.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ORGEDITBASIC, distinct from ORGEDITBASICEX.
     */
    public static boolean isorgeditbasic() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ORGEDITBASIC.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ORGEDITBASICEX for whichever user util reports.
     */
    public static boolean isorgeditbasicex() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ORGEDITBASICEX.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ORGSEARCH; no search criteria are passed.
     */
    public static boolean isorgsearch() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ORGSEARCH.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ORGVIEWAGENCY, separate from ORGEDITAGENCY.
     */
    public static boolean isorgviewagency() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ORGVIEWAGENCY.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ORGVIEWBASIC and returns the answer unchanged.
     */
    public static boolean isorgviewbasic() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ORGVIEWBASIC.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ORGVIEWEXTMGT, the last key in the ORG group.
     */
    public static boolean isorgviewextmgt() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ORGVIEWEXTMGT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks POLHOLDCREATE, the first of the POLHOLD keys.
     */
    public static boolean ispolholdcreate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.POLHOLDCREATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks POLHOLDEDIT for the current user.
     */
    public static boolean ispolholdedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.POLHOLDEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks POLHOLDELETE, the key spelled exactly as the method suffix, with a single D.
     */
    public static boolean ispolholdelete() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.POLHOLDELETE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks POLHOLDVIEW through its own lookup.
     */
    public static boolean ispolholdview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.POLHOLDVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks PRODCODECREATE, the first of the PRODCODE keys.
     */
    public static boolean isprodcodecreate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.PRODCODECREATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks PRODCODEDELETE; no producer code object is passed.
     */
    public static boolean isprodcodedelete() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.PRODCODEDELETE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks PRODCODEEDITADDR, separate from PRODCODEEDITBASIC.
     */
    public static boolean isprodcodeeditaddr() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.PRODCODEEDITADDR.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks PRODCODEEDITBASIC for whichever user util reports.
     */
    public static boolean isprodcodeeditbasic() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.PRODCODEEDITBASIC.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks PRODCODEEDITPREFUW; the VIEW counterpart is looked up separately.
     */
    public static boolean isprodcodeeditprefuw() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.PRODCODEEDITPREFUW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks PRODCODEVIEWBASIC and returns the result directly.
     */
    public static boolean isprodcodeviewbasic() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.PRODCODEVIEWBASIC.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks PRODCODEVIEWPREFUW, the last key in the PRODCODE group.
     */
    public static boolean isprodcodeviewprefuw() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.PRODCODEVIEWPREFUW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks PURGE alone; PURGEDISABLE and PURGEENABLE have their own methods.
     */
    public static boolean ispurge() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.PURGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks PURGEDISABLE; nothing here makes it exclusive of PURGEENABLE.
     */
    public static boolean ispurgedisable() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.PURGEDISABLE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks PURGEENABLE for the current user.
     */
    public static boolean ispurgeenable() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.PURGEENABLE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks QUOTE, reading User.util afresh on this call.
     */
    public static boolean isquote() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.QUOTE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks QUOTEHIDEOVERRIDE, which is distinct from QUOTE.
     */
    public static boolean isquotehideoverride() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.QUOTEHIDEOVERRIDE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks REGIONMANAGE without also requiring REGIONVIEW.
     */
    public static boolean isregionmanage() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.REGIONMANAGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks REGIONVIEW for the current user, or for null.
     */
    public static boolean isregionview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.REGIONVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks REPORTING_VIEW; the method name keeps the key's underscore, unlike every other method
     * here.
     */
    public static boolean isreporting_view() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.REPORTING_VIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks REQUESTCONTACTDESTRUCTION; no contact is handed to the check.
     */
    public static boolean isrequestcontactdestruction() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.REQUESTCONTACTDESTRUCTION.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks RESETQUOTINGLOCK; the method resets nothing itself and only returns the lookup
     * result.
     */
    public static boolean isresetquotinglock() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.RESETQUOTINGLOCK.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks RESYNCMESSAGE, separate from RETRYMESSAGE and SKIPMESSAGE.
     */
    public static boolean isresyncmessage() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.RESYNCMESSAGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks RETRYMESSAGE through its own key lookup.
     */
    public static boolean isretrymessage() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.RETRYMESSAGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks REVIEWCANCELLATION; the REVIEW group covers the usual suffixes except ISSUANCE.
     */
    public static boolean isreviewcancellation() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.REVIEWCANCELLATION.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks REVIEWPOLCHANGE for whichever user util reports.
     */
    public static boolean isreviewpolchange() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.REVIEWPOLCHANGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks REVIEWREINSTATE and returns the answer unchanged.
     */
    public static boolean isreviewreinstate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.REVIEWREINSTATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks REVIEWRENEWAL, independent of the EDIT and VIEW renewal keys.
     */
    public static boolean isreviewrenewal() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.REVIEWRENEWAL.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks REVIEWREWRITE; REVIEWREWRNEWACCT follows as a different key.
     */
    public static boolean isreviewrewrite() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.REVIEWREWRITE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks REVIEWREWRNEWACCT for the current user.
     */
    public static boolean isreviewrewrnewacct() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.REVIEWREWRNEWACCT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks REVIEWSUBMISSION, the last key in the REVIEW group.
     */
    public static boolean isreviewsubmission() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.REVIEWSUBMISSION.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ROLEEDITTYPE, which is separate from ROLEMANAGE.
     */
    public static boolean isroleedittype() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ROLEEDITTYPE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ROLEMANAGE; it does not fall back to ROLEVIEW.
     */
    public static boolean isrolemanage() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ROLEMANAGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ROLEVIEW for the current user, or for null.
     */
    public static boolean isroleview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ROLEVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks RULEADMIN; the other RULE keys are not consulted.
     */
    public static boolean isruleadmin() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.RULEADMIN.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks RULEAPPROVE through its own lookup.
     */
    public static boolean isruleapprove() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.RULEAPPROVE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks RULEDEPLOY without also requiring RULEAPPROVE.
     */
    public static boolean isruledeploy() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.RULEDEPLOY.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks RULEEDIT, distinct from the UWRULEEDIT key further down.
     */
    public static boolean isruleedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.RULEEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks RULEIMPORT for whichever user util reports.
     */
    public static boolean isruleimport() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.RULEIMPORT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks RULEVIEW and returns the boolean directly.
     */
    public static boolean isruleview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.RULEVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks SCRPRMMANAGE; SCRPRMVIEW is looked up separately.
     */
    public static boolean isscrprmmanage() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.SCRPRMMANAGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks SCRPRMVIEW for the current user.
     */
    public static boolean isscrprmview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.SCRPRMVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks SECZONEMANAGE, which is separate from ZONEMANAGE at the end of the class.
     */
    public static boolean isseczonemanage() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.SECZONEMANAGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks SKIPMESSAGE through its own key.
     */
    public static boolean isskipmessage() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.SKIPMESSAGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks SOAPADMIN, reading User.util afresh on this call.
     */
    public static boolean issoapadmin() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.SOAPADMIN.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSBATCHPROCESSEDIT. The TOOLS method names keep mixed case, while the keys are all
     * upper case.
     */
    public static boolean istoolsBatchProcessedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSBATCHPROCESSEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSBATCHPROCESSVIEW, separate from the EDIT key above.
     */
    public static boolean istoolsBatchProcessview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSBATCHPROCESSVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSCACHEINFOVIEW for the current user.
     */
    public static boolean istoolsCacheinfoview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSCACHEINFOVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSCLUSTEREDIT without also requiring TOOLSCLUSTERVIEW.
     */
    public static boolean istoolsClusteredit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSCLUSTEREDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSCLUSTERVIEW and returns the result unchanged.
     */
    public static boolean istoolsClusterview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSCLUSTERVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSINFOVIEW through its own lookup.
     */
    public static boolean istoolsInfoview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSINFOVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSJMXBEANSEDIT; this method name ends in a capital Edit, unlike its neighbours, so
     * callers must match that case.
     */
    public static boolean istoolsJMXBeansEdit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSJMXBEANSEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSJMXBEANSVIEW, ending in lower-case view in the method name.
     */
    public static boolean istoolsJMXBeansview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSJMXBEANSVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSJPROFILEREDIT, which is a different key from TOOLSPROFILEREDIT below.
     */
    public static boolean istoolsJProfileredit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSJPROFILEREDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSLOGEDIT for whichever user util reports.
     */
    public static boolean istoolsLogedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSLOGEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSLOGVIEW, separate from TOOLSLOGEDIT.
     */
    public static boolean istoolsLogview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSLOGVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSPLUGINEDIT without consulting the VIEW key.
     */
    public static boolean istoolsPluginedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSPLUGINEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSPLUGINVIEW for the current user, or for null.
     */
    public static boolean istoolsPluginview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSPLUGINVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSPRODUCTMODELINFOVIEW and returns the boolean directly.
     */
    public static boolean istoolsProductModelInfoview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSPRODUCTMODELINFOVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSPROFILEREDIT, not TOOLSJPROFILEREDIT.
     */
    public static boolean istoolsProfileredit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSPROFILEREDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSPROFILERVIEW through its own key.
     */
    public static boolean istoolsProfilerview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSPROFILERVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSWORKQUEUEEDIT; TOOLSWORKQUEUEVIEW follows.
     */
    public static boolean istoolsWorkQueueedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSWORKQUEUEEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks TOOLSWORKQUEUEVIEW, the last key in the TOOLS group.
     */
    public static boolean istoolsWorkQueueview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.TOOLSWORKQUEUEVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks USERCREATE, the first of the USER keys.
     */
    public static boolean isusercreate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.USERCREATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks USERDELETE; no target user is passed, only the current one.
     */
    public static boolean isuserdelete() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.USERDELETE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks USEREDIT; the narrower USEREDIT keys below are looked up separately.
     */
    public static boolean isuseredit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.USEREDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks USEREDITATTRS without consulting USEREDIT.
     */
    public static boolean isusereditattrs() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.USEREDITATTRS.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks USEREDITLANG for the current user.
     */
    public static boolean isusereditlang() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.USEREDITLANG.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks USEREDITPCSEC through its own lookup.
     */
    public static boolean isusereditpcsec() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.USEREDITPCSEC.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks USEREDITTYPE, distinct from ROLEEDITTYPE above.
     */
    public static boolean isuseredittype() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.USEREDITTYPE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks USERGRANTAUTH; USERGRANTROLES is a separate key.
     */
    public static boolean isusergrantauth() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.USERGRANTAUTH.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks USERGRANTROLES for whichever user util reports.
     */
    public static boolean isusergrantroles() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.USERGRANTROLES.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks USERVIEW, which is not merged with USERVIEWALL.
     */
    public static boolean isuserview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.USERVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks USERVIEWALL and returns the answer unchanged.
     */
    public static boolean isuserviewall() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.USERVIEWALL.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks UWAPPROVEALL, the first of the UW keys.
     */
    public static boolean isuwapproveall() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.UWAPPROVEALL.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks UWREJECT through its own lookup.
     */
    public static boolean isuwreject() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.UWREJECT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks UWREOPEN for the current user, or for null.
     */
    public static boolean isuwreopen() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.UWREOPEN.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks UWRULEAPPROVE, separate from RULEAPPROVE.
     */
    public static boolean isuwruleapprove() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.UWRULEAPPROVE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks UWRULEDEPLOY without also requiring UWRULEAPPROVE.
     */
    public static boolean isuwruledeploy() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.UWRULEDEPLOY.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks UWRULEEDIT, independent of RULEEDIT.
     */
    public static boolean isuwruleedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.UWRULEEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks UWRULEIMPORT for whichever user util reports.
     */
    public static boolean isuwruleimport() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.UWRULEIMPORT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks UWRULEVIEW, the last key in the UW group.
     */
    public static boolean isuwruleview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.UWRULEVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWACCOUNT, which is separate from VIEWMYACCOUNTS.
     */
    public static boolean isviewaccount() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWACCOUNT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWACTCAL through its own key.
     */
    public static boolean isviewactcal() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWACTCAL.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWCANCELLATION, one of the VIEW keys matching the ADVANCE suffixes.
     */
    public static boolean isviewcancellation() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWCANCELLATION.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWDESKTOP, separate from VIEWPRODUCERSTYLEDESKTOPDETAILS.
     */
    public static boolean isviewdesktop() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWDESKTOP.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWISSUANCE for the current user.
     */
    public static boolean isviewissuance() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWISSUANCE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWMYACCOUNTS without consulting VIEWACCOUNT.
     */
    public static boolean isviewmyaccounts() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWMYACCOUNTS.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWPOLCHANGE and returns the boolean directly.
     */
    public static boolean isviewpolchange() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWPOLCHANGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWPOLICYFILE; no policy is handed to the check.
     */
    public static boolean isviewpolicyfile() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWPOLICYFILE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWPRODUCERSTYLEDESKTOPDETAILS through its own lookup.
     */
    public static boolean isviewproducerstyledesktopdetails() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWPRODUCERSTYLEDESKTOPDETAILS.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWRATINGOVERRIDES, the read counterpart of EDITRATINGOVERRIDES by name only.
     */
    public static boolean isviewratingoverrides() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWRATINGOVERRIDES.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWREINSTATE for whichever user util reports.
     */
    public static boolean isviewreinstate() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWREINSTATE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWREINSURANCEFORPOLICY; the EDIT variants above are separate keys.
     */
    public static boolean isviewreinsuranceforpolicy() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWREINSURANCEFORPOLICY.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWREINSURANCEPROGRAM for the current user, or for null.
     */
    public static boolean isviewreinsuranceprogram() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWREINSURANCEPROGRAM.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWRENEWAL through its own key.
     */
    public static boolean isviewrenewal() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWRENEWAL.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWREWRITE; VIEWREWRNEWACCT follows as a different key.
     */
    public static boolean isviewrewrite() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWREWRITE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWREWRNEWACCT and returns the answer unchanged.
     */
    public static boolean isviewrewrnewacct() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWREWRNEWACCT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWSEARCH, which is separate from ABVIEWSEARCH.
     */
    public static boolean isviewsearch() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWSEARCH.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWSUBMISSION for the current user.
     */
    public static boolean isviewsubmission() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWSUBMISSION.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWTEAM; no team object reaches the check.
     */
    public static boolean isviewteam() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWTEAM.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks VIEWWORKLOAD, reading User.util afresh on this call.
     */
    public static boolean isviewworkload() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.VIEWWORKLOAD.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks WITHDRAW; the method withdraws nothing and only reports the lookup result.
     */
    public static boolean iswithdraw() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.WITHDRAW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks WORKFLOWMANAGE without also requiring WORKFLOWVIEW.
     */
    public static boolean isworkflowmanage() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.WORKFLOWMANAGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks WORKFLOWVIEW for whichever user util reports.
     */
    public static boolean isworkflowview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.WORKFLOWVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks WSDATACHANGEEDIT, which is separate from the ADMINDATACHANGE keys.
     */
    public static boolean iswsdatachangeedit() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.WSDATACHANGEEDIT.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ZONEMANAGE, distinct from SECZONEMANAGE above.
     */
    public static boolean iszonemanage() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ZONEMANAGE.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * Checks ZONEVIEW, the last permission method, with the same null-user path as the rest.
     */
    public static boolean iszoneview() {
        PublicUserUtil util = entity.User.util;
        return com.elnovio._generated.security.SystemPermKeys.ZONEVIEW.hasPermission( util == null ? null : util.getCurrentUser(), null );
    }

    /**
     * The only instance method: it returns the type the Gosu runtime assigns to this object rather
     * than the Java class, as IGosuClassObject requires. It does not touch User.util or any
     * permission key.
     */
    @Override
    public IType getIntrinsicType() {return GosuRuntimeMethods.getType(this);}
}
