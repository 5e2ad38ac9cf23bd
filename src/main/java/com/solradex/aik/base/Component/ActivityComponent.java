/*
 * Declares a Dagger subcomponent that fills the @Inject fields of the app's activities and
 * fragments, with one inject overload per concrete screen class. An instance is built through
 * ApplicationComponent.plus with an ActivityModule, and ActivityComponentFactory.create does this
 * for a given Activity. Because it is a subcomponent, it resolves dependencies from ActivityModule
 * and also from everything the parent application component binds. Callers must pass the exact
 * declared type: Dagger picks the overload at compile time, so an unlisted subclass passed as a
 * listed supertype only gets that supertype's fields injected. A new screen needs its own overload
 * added here.
 */
package com.solradex.aik.base.Component;

import com.solradex.aik.base.Module.ActivityModule;
import com.solradex.aik.ui.activitys.AgentActivity;
import com.solradex.aik.ui.activitys.ClassLinkActivity;
import com.solradex.aik.ui.activitys.CounselingCourseActivity;
import com.solradex.aik.ui.activitys.ExchangeCourseActivity;
import com.solradex.aik.ui.activitys.FeedBackActivity;
import com.solradex.aik.ui.activitys.LoginActivity;
import com.solradex.aik.ui.activitys.MainActivity;
import com.solradex.aik.ui.activitys.MobanActivity;
import com.solradex.aik.ui.activitys.ProductActivity;
import com.solradex.aik.ui.activitys.ReportActivity;
import com.solradex.aik.ui.activitys.RetrievePassword1Activity;
import com.solradex.aik.ui.activitys.RetrievePasswordActivity;
import com.solradex.aik.ui.activitys.SetUserInfoActivity;
import com.solradex.aik.ui.activitys.SettingActivity;
import com.solradex.aik.ui.activitys.SplashActivity;
import com.solradex.aik.ui.fragment.ClassFragment;
import com.solradex.aik.ui.fragment.CourseTabFragment;
import com.solradex.aik.ui.fragment.HomeFragment;
import com.solradex.aik.ui.fragment.moban.CardFragment;
import com.solradex.aik.ui.fragment.moban.LXFragment;
import com.solradex.aik.ui.fragment.moban.LinkFinishFragment;
import com.solradex.aik.ui.fragment.moban.ListenWordFragment;
import com.solradex.aik.ui.fragment.moban.ListenWordFragment2;
import com.solradex.aik.ui.fragment.moban.PictureFromWordFragment;
import com.solradex.aik.ui.fragment.moban.WordFYFragment;
import com.solradex.aik.ui.fragment.moban.WordFromPictureFragment;
import com.solradex.aik.ui.fragment.moban.WordGDFragment;
import com.solradex.aik.ui.fragment.moban.WordGDFragment2;

import dagger.Subcomponent;

/**
 * Scoped bindings are cached per instance of this component. Each ActivityComponentFactory.create
 * call builds a fresh instance, so an activity and the fragments injected through that same
 * instance share one scoped object, while another create call gets its own. The scope used here is
 * the one from the Interface package, and Dagger matches scopes by annotation type, so scoped
 * bindings in ActivityModule must carry that same annotation.
 */
@com.solradex.aik.Interface.ActivityScope
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {

    //MainActivity
    void inject(MainActivity activity);
    //LoginActivity
    void inject(LoginActivity activity);

    //ProductActivity
    void inject(ProductActivity activity);
    //ReportActivity
    void inject(ReportActivity activity);
    //CounselingCourseActivity
    void inject(CounselingCourseActivity activity);
    //SetUserInfoActivity
    void inject(SetUserInfoActivity activity);
    //RetrievePasswordActivity
    void inject(RetrievePasswordActivity activity);
    //RetrievePassword1Activity
    void inject(RetrievePassword1Activity activity);
    //ClassLinkActivity
    void inject(ClassLinkActivity activity);
    //ExchangeCourseActivity
    void inject(ExchangeCourseActivity activity);
    //FeedBackActivity
    void inject(FeedBackActivity activity);
    //SettingActivity
    void inject(SettingActivity activity);
    //AgentActivity
    void inject(AgentActivity activity);
    //SplashActivity
    void inject(SplashActivity activity);
    //MobanActivity
    void inject(MobanActivity activity);

    //HomeFragment
    void inject(HomeFragment fragment);
    //CourseTabFragment
    void inject(CourseTabFragment fragment);
    //ClassFragment
    void inject(ClassFragment fragment);


    //CardFragment
    void inject(CardFragment fragment);
    //WordGDFragment
    void inject(WordGDFragment fragment);
    //WordGDFragment2
    void inject(WordGDFragment2 fragment);
    //PictureFromWordFragment
    void inject(PictureFromWordFragment fragment);
    //WordFYFragment
    void inject(WordFYFragment fragment);
    //LXFragment
    void inject(LXFragment fragment);
    //WordFromPictureFragment
    void inject(WordFromPictureFragment fragment);
    //ListenWordFragment
    void inject(ListenWordFragment fragment);
    //ListenWordFragment2
    void inject(ListenWordFragment2 fragment);
    //LinkFinishFragment
    void inject(LinkFinishFragment fragment);
}
