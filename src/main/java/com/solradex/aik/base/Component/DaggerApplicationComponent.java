/*
 * Builds the object graph that gives each screen its presenter and each presenter its model, using
 * Dagger's component structure. Callers get an ApplicationComponent from create() or the Builder,
 * call plus with an ActivityModule to get an ActivityComponentImpl, and then pass an activity or
 * fragment to one of its inject overloads. Each overload runs a private injectX method. That
 * method asks a getX method for a presenter, which builds the presenter through its factory and
 * gives it a new model before returning it. Nothing is cached or scoped, so no presenter or model
 * is shared between views or between repeated inject calls.
 */
package com.solradex.aik.base.Component;

import com.solradex.aik.Application;
import com.solradex.aik.base.Module.ActivityModule;
import com.solradex.aik.base.Module.ApplicationModule;
import com.solradex.aik.mvp.Model.Classmodel;
import com.solradex.aik.mvp.Model.Homemodel;
import com.solradex.aik.mvp.Model.Loginmodel;
import com.solradex.aik.mvp.Model.ProductModel;
import com.solradex.aik.mvp.Model.Splashmodel;
import com.solradex.aik.mvp.Model.UserInfomodel;
import com.solradex.aik.mvp.Presenter.ClassLinkPrensenter;
import com.solradex.aik.mvp.Presenter.ClassLinkPrensenter_Factory;
import com.solradex.aik.mvp.Presenter.ClassLinkPrensenter_MembersInjector;
import com.solradex.aik.mvp.Presenter.ClassPrensenter;
import com.solradex.aik.mvp.Presenter.ClassPrensenter_Factory;
import com.solradex.aik.mvp.Presenter.ClassPrensenter_MembersInjector;
import com.solradex.aik.mvp.Presenter.ConsultantPrensenter;
import com.solradex.aik.mvp.Presenter.ConsultantPrensenter_Factory;
import com.solradex.aik.mvp.Presenter.ConsultantPrensenter_MembersInjector;
import com.solradex.aik.mvp.Presenter.ExchangeCodePrensenter;
import com.solradex.aik.mvp.Presenter.ExchangeCodePrensenter_Factory;
import com.solradex.aik.mvp.Presenter.ExchangeCodePrensenter_MembersInjector;
import com.solradex.aik.mvp.Presenter.HomePrensenter;
import com.solradex.aik.mvp.Presenter.HomePrensenter_Factory;
import com.solradex.aik.mvp.Presenter.HomePrensenter_MembersInjector;
import com.solradex.aik.mvp.Presenter.LoginPrensenter;
import com.solradex.aik.mvp.Presenter.LoginPrensenter_Factory;
import com.solradex.aik.mvp.Presenter.LoginPrensenter_MembersInjector;
import com.solradex.aik.mvp.Presenter.MobanPrensenter;
import com.solradex.aik.mvp.Presenter.MobanPrensenter_Factory;
import com.solradex.aik.mvp.Presenter.MobanPrensenter_MembersInjector;
import com.solradex.aik.mvp.Presenter.PasswordPrensenter;
import com.solradex.aik.mvp.Presenter.PasswordPrensenter_Factory;
import com.solradex.aik.mvp.Presenter.PasswordPrensenter_MembersInjector;
import com.solradex.aik.mvp.Presenter.ProductPrensenter;
import com.solradex.aik.mvp.Presenter.ProductPrensenter_Factory;
import com.solradex.aik.mvp.Presenter.ProductPrensenter_MembersInjector;
import com.solradex.aik.mvp.Presenter.ReportPrensenter;
import com.solradex.aik.mvp.Presenter.ReportPrensenter_Factory;
import com.solradex.aik.mvp.Presenter.ReportPrensenter_MembersInjector;
import com.solradex.aik.mvp.Presenter.SplashPrensenter;
import com.solradex.aik.mvp.Presenter.SplashPrensenter_Factory;
import com.solradex.aik.mvp.Presenter.SplashPrensenter_MembersInjector;
import com.solradex.aik.mvp.Presenter.UploadPrensenter;
import com.solradex.aik.mvp.Presenter.UploadPrensenter_Factory;
import com.solradex.aik.mvp.Presenter.UploadPrensenter_MembersInjector;
import com.solradex.aik.ui.activitys.AgentActivity;
import com.solradex.aik.ui.activitys.AgentActivity_MembersInjector;
import com.solradex.aik.ui.activitys.ClassLinkActivity;
import com.solradex.aik.ui.activitys.ClassLinkActivity_MembersInjector;
import com.solradex.aik.ui.activitys.CounselingCourseActivity;
import com.solradex.aik.ui.activitys.CounselingCourseActivity_MembersInjector;
import com.solradex.aik.ui.activitys.ExchangeCourseActivity;
import com.solradex.aik.ui.activitys.ExchangeCourseActivity_MembersInjector;
import com.solradex.aik.ui.activitys.FeedBackActivity;
import com.solradex.aik.ui.activitys.FeedBackActivity_MembersInjector;
import com.solradex.aik.ui.activitys.LoginActivity;
import com.solradex.aik.ui.activitys.LoginActivity_MembersInjector;
import com.solradex.aik.ui.activitys.MainActivity;
import com.solradex.aik.ui.activitys.MobanActivity;
import com.solradex.aik.ui.activitys.MobanActivity_MembersInjector;
import com.solradex.aik.ui.activitys.ProductActivity;
import com.solradex.aik.ui.activitys.ProductActivity_MembersInjector;
import com.solradex.aik.ui.activitys.ReportActivity;
import com.solradex.aik.ui.activitys.ReportActivity_MembersInjector;
import com.solradex.aik.ui.activitys.RetrievePassword1Activity;
import com.solradex.aik.ui.activitys.RetrievePassword1Activity_MembersInjector;
import com.solradex.aik.ui.activitys.RetrievePasswordActivity;
import com.solradex.aik.ui.activitys.RetrievePasswordActivity_MembersInjector;
import com.solradex.aik.ui.activitys.SetUserInfoActivity;
import com.solradex.aik.ui.activitys.SetUserInfoActivity_MembersInjector;
import com.solradex.aik.ui.activitys.SettingActivity;
import com.solradex.aik.ui.activitys.SettingActivity_MembersInjector;
import com.solradex.aik.ui.activitys.SplashActivity;
import com.solradex.aik.ui.activitys.SplashActivity_MembersInjector;
import com.solradex.aik.ui.fragment.ClassFragment;
import com.solradex.aik.ui.fragment.ClassFragment_MembersInjector;
import com.solradex.aik.ui.fragment.CourseTabFragment;
import com.solradex.aik.ui.fragment.CourseTabFragment_MembersInjector;
import com.solradex.aik.ui.fragment.HomeFragment;
import com.solradex.aik.ui.fragment.HomeFragment_MembersInjector;
import com.solradex.aik.ui.fragment.moban.CardFragment;
import com.solradex.aik.ui.fragment.moban.CardFragment_MembersInjector;
import com.solradex.aik.ui.fragment.moban.LXFragment;
import com.solradex.aik.ui.fragment.moban.LXFragment_MembersInjector;
import com.solradex.aik.ui.fragment.moban.LinkFinishFragment;
import com.solradex.aik.ui.fragment.moban.LinkFinishFragment_MembersInjector;
import com.solradex.aik.ui.fragment.moban.ListenWordFragment;
import com.solradex.aik.ui.fragment.moban.ListenWordFragment2;
import com.solradex.aik.ui.fragment.moban.ListenWordFragment2_MembersInjector;
import com.solradex.aik.ui.fragment.moban.ListenWordFragment_MembersInjector;
import com.solradex.aik.ui.fragment.moban.PictureFromWordFragment;
import com.solradex.aik.ui.fragment.moban.PictureFromWordFragment_MembersInjector;
import com.solradex.aik.ui.fragment.moban.WordFYFragment;
import com.solradex.aik.ui.fragment.moban.WordFYFragment_MembersInjector;
import com.solradex.aik.ui.fragment.moban.WordFromPictureFragment;
import com.solradex.aik.ui.fragment.moban.WordFromPictureFragment_MembersInjector;
import com.solradex.aik.ui.fragment.moban.WordGDFragment;
import com.solradex.aik.ui.fragment.moban.WordGDFragment2;
import com.solradex.aik.ui.fragment.moban.WordGDFragment2_MembersInjector;
import com.solradex.aik.ui.fragment.moban.WordGDFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds no state of its own; its work is to produce ActivityComponentImpl instances through plus
 * and to meet the ApplicationComponent contract.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The builder is accepted but nothing is read from it, because the builder carries no
   * configuration to copy.
   */
  private DaggerApplicationComponent(Builder builder) {
  }

  /**
   * Returns a new Builder; calling build() on it gives the same kind of component as create().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(); this works because no module has to be supplied before building.
   */
  public static ApplicationComponent create() {
    return new Builder().build();
  }

  @Override
  public ActivityComponent plus(ActivityModule activityModule) {
    // Each call returns a new subcomponent around the given module, so two activities that call
    // plus never share one. A null module fails here with NullPointerException, from the check in
    // the ActivityComponentImpl constructor.
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * The Application gets no members from this component; the call returns without touching it.
   */
  @Override
  public void inject(Application application) {}

  /**
   * Can only be obtained through builder() or create(), because its constructor is private.
   */
  public static final class Builder {
    private Builder() {}

    /**
     * Each build() returns a new component. The component holds nothing, so separately built
     * components behave the same.
     */
    public ApplicationComponent build() {
      return new DaggerApplicationComponent(this);
    }

    /**
     * Rejects null with NullPointerException through Preconditions.checkNotNull, then returns this
     * without keeping the module, so the module passed in has no effect on what build() produces.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }

  /**
   * Created only by plus. Every inject overload gives the view a new presenter, so calling inject
   * twice on the same view hands it a second, independent presenter and model.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    private ActivityComponentImpl(ActivityModule activityModuleParam) {

      // The null check runs at construction, so a missing module shows up as NullPointerException
      // inside plus rather than at a later inject call.
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
    }

    /**
     * MainActivity gets no members from this overload; the instance is left unchanged.
     */
    @Override
    public void inject(MainActivity mainActivity) {}

    @Override
    public void inject(SplashActivity splashActivity) {
      // Like the overloads below it, this one ignores the instance that the private inject method
      // returns.
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(RetrievePasswordActivity retrievePasswordActivity) {
      injectRetrievePasswordActivity(retrievePasswordActivity);
    }

    @Override
    public void inject(ClassLinkActivity classLinkActivity) {
      injectClassLinkActivity(classLinkActivity);
    }

    @Override
    public void inject(MobanActivity mobanActivity) {
      injectMobanActivity(mobanActivity);
    }

    @Override
    public void inject(ProductActivity productActivity) {
      injectProductActivity(productActivity);
    }

    @Override
    public void inject(ExchangeCourseActivity exchangeCourseActivity) {
      injectExchangeCourseActivity(exchangeCourseActivity);
    }

    @Override
    public void inject(FeedBackActivity feedBackActivity) {
      injectFeedBackActivity(feedBackActivity);
    }

    @Override
    public void inject(RetrievePassword1Activity retrievePassword1Activity) {
      injectRetrievePassword1Activity(retrievePassword1Activity);
    }

    @Override
    public void inject(SetUserInfoActivity setUserInfoActivity) {
      injectSetUserInfoActivity(setUserInfoActivity);
    }

    @Override
    public void inject(AgentActivity agentActivity) {
      injectAgentActivity(agentActivity);
    }

    @Override
    public void inject(ReportActivity reportActivity) {
      injectReportActivity(reportActivity);
    }

    @Override
    public void inject(CounselingCourseActivity counselingCourseActivity) {
      injectCounselingCourseActivity(counselingCourseActivity);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
      injectSettingActivity(settingActivity);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(ClassFragment classFragment) {
      injectClassFragment(classFragment);
    }

    @Override
    public void inject(CourseTabFragment courseTabFragment) {
      injectCourseTabFragment(courseTabFragment);
    }

    @Override
    public void inject(WordFYFragment wordFYFragment) {
      injectWordFYFragment(wordFYFragment);
    }

    @Override
    public void inject(WordGDFragment wordGDFragment) {
      injectWordGDFragment(wordGDFragment);
    }

    @Override
    public void inject(ListenWordFragment listenWordFragment) {
      injectListenWordFragment(listenWordFragment);
    }

    @Override
    public void inject(LXFragment lXFragment) {
      injectLXFragment(lXFragment);
    }

    @Override
    public void inject(WordGDFragment2 wordGDFragment2) {
      injectWordGDFragment2(wordGDFragment2);
    }

    @Override
    public void inject(ListenWordFragment2 listenWordFragment2) {
      injectListenWordFragment2(listenWordFragment2);
    }

    @Override
    public void inject(WordFromPictureFragment wordFromPictureFragment) {
      injectWordFromPictureFragment(wordFromPictureFragment);
    }

    @Override
    public void inject(CardFragment cardFragment) {
      injectCardFragment(cardFragment);
    }

    @Override
    public void inject(PictureFromWordFragment pictureFromWordFragment) {
      injectPictureFromWordFragment(pictureFromWordFragment);
    }

    @Override
    public void inject(LinkFinishFragment linkFinishFragment) {
      injectLinkFinishFragment(linkFinishFragment);
    }

    /**
     * Builds the presenter through its factory and then sets its model, so the presenter is fully
     * wired before any view gets it. Each call makes a new SplashPrensenter and a new Splashmodel.
     */
    private SplashPrensenter getSplashPrensenter() {
      return injectSplashPrensenter(
          SplashPrensenter_Factory.newSplashPrensenter());
    }

    /**
     * Called by both injectLoginActivity and injectSettingActivity. Each call makes a separate
     * LoginPrensenter with its own Loginmodel, so the login and settings screens never share
     * presenter state through this component.
     */
    private LoginPrensenter getLoginPrensenter() {
      return injectLoginPrensenter(
          LoginPrensenter_Factory.newLoginPrensenter());
    }

    /**
     * Used by RetrievePasswordActivity and RetrievePassword1Activity. Its model is a Loginmodel,
     * the same type LoginPrensenter uses, but each presenter gets its own instance.
     */
    private PasswordPrensenter getPasswordPrensenter() {
      return injectPasswordPrensenter(
          PasswordPrensenter_Factory.newPasswordPrensenter());
    }

    /**
     * Only ClassLinkActivity uses this presenter.
     */
    private ClassLinkPrensenter getClassLinkPrensenter() {
      return injectClassLinkPrensenter(
          ClassLinkPrensenter_Factory.newClassLinkPrensenter());
    }

    /**
     * Shared type for MobanActivity and ten moban fragments. Each view still gets its own
     * presenter and its own Classmodel, so one view cannot see another view's state through it.
     */
    private MobanPrensenter getMobanPrensenter() {
      return injectMobanPrensenter(
          MobanPrensenter_Factory.newMobanPrensenter());
    }

    /**
     * ProductActivity and AgentActivity both get presenters from here, each a new
     * ProductPrensenter with a new ProductModel.
     */
    private ProductPrensenter getProductPrensenter() {
      return injectProductPrensenter(
          ProductPrensenter_Factory.newProductPrensenter());
    }

    private ExchangeCodePrensenter getExchangeCodePrensenter() {
      return injectExchangeCodePrensenter(
          ExchangeCodePrensenter_Factory.newExchangeCodePrensenter());
    }

    /**
     * Used by FeedBackActivity and SetUserInfoActivity. The presenter is backed by a
     * UserInfomodel, the same model type that ConsultantPrensenter gets.
     */
    private UploadPrensenter getUploadPrensenter() {
      return injectUploadPrensenter(
          UploadPrensenter_Factory.newUploadPrensenter());
    }

    private ReportPrensenter getReportPrensenter() {
      return injectReportPrensenter(
          ReportPrensenter_Factory.newReportPrensenter());
    }

    private ConsultantPrensenter getConsultantPrensenter() {
      return injectConsultantPrensenter(
          ConsultantPrensenter_Factory.newConsultantPrensenter());
    }

    /**
     * Only HomeFragment uses this presenter, and HomePrensenter is the only presenter given a
     * Homemodel.
     */
    private HomePrensenter getHomePrensenter() {
      return injectHomePrensenter(
          HomePrensenter_Factory.newHomePrensenter());
    }

    /**
     * ClassFragment and CourseTabFragment both draw from here. For example, injecting one
     * ClassFragment and then two CourseTabFragment instances produces three ClassPrensenter
     * objects and three Classmodel objects.
     */
    private ClassPrensenter getClassPrensenter() {
      return injectClassPrensenter(
          ClassPrensenter_Factory.newClassPrensenter());
    }

    /**
     * getSplashPrensenter runs as an argument of this call, so the presenter already holds its
     * model when the activity's MembersInjector receives it.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPrensenter(instance, getSplashPrensenter());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectPrensenter(instance, getLoginPrensenter());
      return instance;
    }

    /**
     * Uses the same presenter type as RetrievePassword1Activity, and like it writes
     * injectPasswordPrensenter rather than injectPrensenter.
     */
    private RetrievePasswordActivity injectRetrievePasswordActivity(
        RetrievePasswordActivity instance) {
      RetrievePasswordActivity_MembersInjector.injectPasswordPrensenter(
          instance, getPasswordPrensenter());
      return instance;
    }

    private ClassLinkActivity injectClassLinkActivity(ClassLinkActivity instance) {
      ClassLinkActivity_MembersInjector.injectPrensenter(
          instance, getClassLinkPrensenter());
      return instance;
    }

    private MobanActivity injectMobanActivity(MobanActivity instance) {
      MobanActivity_MembersInjector.injectPrensenter(
          instance, getMobanPrensenter());
      return instance;
    }

    private ProductActivity injectProductActivity(ProductActivity instance) {
      ProductActivity_MembersInjector.injectPrensenter(
          instance, getProductPrensenter());
      return instance;
    }

    private ExchangeCourseActivity injectExchangeCourseActivity(
        ExchangeCourseActivity instance) {
      // ExchangeCourseActivity is paired with ExchangeCodePrensenter, whose model is a Classmodel
      // rather than a separate exchange model type.
      ExchangeCourseActivity_MembersInjector.injectPrensenter(
          instance, getExchangeCodePrensenter());
      return instance;
    }

    private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
      // The feedback screen gets an UploadPrensenter rather than a presenter type of its own.
      FeedBackActivity_MembersInjector.injectPrensenter(
          instance, getUploadPrensenter());
      return instance;
    }

    private RetrievePassword1Activity injectRetrievePassword1Activity(
        RetrievePassword1Activity instance) {
      RetrievePassword1Activity_MembersInjector.injectPasswordPrensenter(
          instance, getPasswordPrensenter());
      return instance;
    }

    private SetUserInfoActivity injectSetUserInfoActivity(SetUserInfoActivity instance) {
      SetUserInfoActivity_MembersInjector.injectPrensenter(
          instance, getUploadPrensenter());
      return instance;
    }

    private AgentActivity injectAgentActivity(AgentActivity instance) {
      // AgentActivity reuses ProductPrensenter, so a change to that presenter's behaviour affects
      // both the agent and the product screens.
      AgentActivity_MembersInjector.injectPrensenter(
          instance, getProductPrensenter());
      return instance;
    }

    private ReportActivity injectReportActivity(ReportActivity instance) {
      ReportActivity_MembersInjector.injectPrensenter(
          instance, getReportPrensenter());
      return instance;
    }

    private CounselingCourseActivity injectCounselingCourseActivity(
        CounselingCourseActivity instance) {
      // CounselingCourseActivity is wired to ConsultantPrensenter, which is backed by a
      // UserInfomodel.
      CounselingCourseActivity_MembersInjector.injectPrensenter(
          instance, getConsultantPrensenter());
      return instance;
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
      // SettingActivity gets a LoginPrensenter, the same presenter type as LoginActivity, but as a
      // separate instance.
      SettingActivity_MembersInjector.injectPrensenter(
          instance, getLoginPrensenter());
      return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectPrensenter(instance, getHomePrensenter());
      return instance;
    }

    private ClassFragment injectClassFragment(ClassFragment instance) {
      ClassFragment_MembersInjector.injectPrensenter(instance, getClassPrensenter());
      return instance;
    }

    private CourseTabFragment injectCourseTabFragment(CourseTabFragment instance) {
      // CourseTabFragment uses the ClassPrensenter type, as ClassFragment does.
      CourseTabFragment_MembersInjector.injectPrensenter(
          instance, getClassPrensenter());
      return instance;
    }

    private WordFYFragment injectWordFYFragment(WordFYFragment instance) {
      // This overload and the nine moban fragment overloads after it follow the same pattern; they
      // differ only in the MembersInjector class they call.
      WordFYFragment_MembersInjector.injectPrensenter(instance, getMobanPrensenter());
      return instance;
    }

    private WordGDFragment injectWordGDFragment(WordGDFragment instance) {
      WordGDFragment_MembersInjector.injectPrensenter(instance, getMobanPrensenter());
      return instance;
    }

    private ListenWordFragment injectListenWordFragment(ListenWordFragment instance) {
      ListenWordFragment_MembersInjector.injectPrensenter(instance, getMobanPrensenter());
      return instance;
    }

    private LXFragment injectLXFragment(LXFragment instance) {
      LXFragment_MembersInjector.injectPrensenter(instance, getMobanPrensenter());
      return instance;
    }

    private WordGDFragment2 injectWordGDFragment2(WordGDFragment2 instance) {
      WordGDFragment2_MembersInjector.injectPrensenter(instance, getMobanPrensenter());
      return instance;
    }

    private ListenWordFragment2 injectListenWordFragment2(ListenWordFragment2 instance) {
      ListenWordFragment2_MembersInjector.injectPrensenter(instance, getMobanPrensenter());
      return instance;
    }

    private WordFromPictureFragment injectWordFromPictureFragment(
        WordFromPictureFragment instance) {
      WordFromPictureFragment_MembersInjector.injectPrensenter(
          instance, getMobanPrensenter());
      return instance;
    }

    private CardFragment injectCardFragment(CardFragment instance) {
      CardFragment_MembersInjector.injectPrensenter(instance, getMobanPrensenter());
      return instance;
    }

    private PictureFromWordFragment injectPictureFromWordFragment(
        PictureFromWordFragment instance) {
      PictureFromWordFragment_MembersInjector.injectPrensenter(
          instance, getMobanPrensenter());
      return instance;
    }

    private LinkFinishFragment injectLinkFinishFragment(LinkFinishFragment instance) {
      LinkFinishFragment_MembersInjector.injectPrensenter(instance, getMobanPrensenter());
      return instance;
    }

    /**
     * Models are created with new directly, with no factory or provider, so each model type needs
     * an accessible no-argument constructor for this code to compile.
     */
    private SplashPrensenter injectSplashPrensenter(SplashPrensenter instance) {
      SplashPrensenter_MembersInjector.injectModel(
          instance, new Splashmodel());
      return instance;
    }

    /**
     * Each presenter gets a new Loginmodel, so state held in one login model is not visible to
     * another.
     */
    private LoginPrensenter injectLoginPrensenter(LoginPrensenter instance) {
      LoginPrensenter_MembersInjector.injectModel(
          instance, new Loginmodel());
      return instance;
    }

    private PasswordPrensenter injectPasswordPrensenter(PasswordPrensenter instance) {
      // PasswordPrensenter also takes a Loginmodel, so a change to Loginmodel reaches the login
      // screen, the settings screen and both password-retrieval screens.
      PasswordPrensenter_MembersInjector.injectModel(
          instance, new Loginmodel());
      return instance;
    }

    private ClassLinkPrensenter injectClassLinkPrensenter(ClassLinkPrensenter instance) {
      // Classmodel backs five presenter types: Moban, ExchangeCode, Report, Class and this one. A
      // change to Classmodel reaches every screen that uses any of them.
      ClassLinkPrensenter_MembersInjector.injectModel(
          instance, new Classmodel());
      return instance;
    }

    private MobanPrensenter injectMobanPrensenter(MobanPrensenter instance) {
      // Classmodel reaches sixteen views in all: the eleven that use MobanPrensenter, plus
      // ExchangeCourseActivity, ReportActivity, ClassFragment, CourseTabFragment and
      // ClassLinkActivity.
      MobanPrensenter_MembersInjector.injectModel(
          instance, new Classmodel());
      return instance;
    }

    private ProductPrensenter injectProductPrensenter(ProductPrensenter instance) {
      // ProductModel is given only to ProductPrensenter.
      ProductPrensenter_MembersInjector.injectModel(
          instance, new ProductModel());
      return instance;
    }

    private ExchangeCodePrensenter injectExchangeCodePrensenter(ExchangeCodePrensenter instance) {
      ExchangeCodePrensenter_MembersInjector.injectModel(
          instance, new Classmodel());
      return instance;
    }

    private UploadPrensenter injectUploadPrensenter(UploadPrensenter instance) {
      // UploadPrensenter and ConsultantPrensenter both get UserInfomodel, so this model backs
      // FeedBackActivity, SetUserInfoActivity and CounselingCourseActivity.
      UploadPrensenter_MembersInjector.injectModel(
          instance, new UserInfomodel());
      return instance;
    }

    private ReportPrensenter injectReportPrensenter(ReportPrensenter instance) {
      // ReportPrensenter uses the same Classmodel type as the class, class-link, exchange-code and
      // moban presenters.
      ReportPrensenter_MembersInjector.injectModel(
          instance, new Classmodel());
      return instance;
    }

    private ConsultantPrensenter injectConsultantPrensenter(ConsultantPrensenter instance) {
      ConsultantPrensenter_MembersInjector.injectModel(
          instance, new UserInfomodel());
      return instance;
    }

    private HomePrensenter injectHomePrensenter(HomePrensenter instance) {
      // Homemodel is created only here.
      HomePrensenter_MembersInjector.injectModel(
          instance, new Homemodel());
      return instance;
    }

    private ClassPrensenter injectClassPrensenter(ClassPrensenter instance) {
      // As with the other presenter injectors, the presenter passed in is returned after its model
      // is set, so getClassPrensenter can build and wire it in one expression.
      ClassPrensenter_MembersInjector.injectModel(
          instance, new Classmodel());
      return instance;
    }
  }
}
