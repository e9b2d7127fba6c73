package com.dorvavik.reader.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.zhufeng.reader.R;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import defPackage.GenderSelectActivity;
import defPackage.MainTabActivity;
import defPackage.ReadActivity;
import defPackage.ReceiverService;
import defPackage.RouterActivity;
import defPackage.RouterInitializer;
import unnamed.AppContext3;
import unnamed.AppEnv;
import unnamed.DiscoveryFragmentTest;
import unnamed.ReaderSettings2;
import unnamed.RxBus;
import unnamed.HomeTabEvent;

/** Job 1 (start and launcher), job 2 (home shell) and job 3 (trampoline), as the app itself joins them. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @ClassRule
    public static final ExternalResource bookServer = FromStart.bookServer();

    @After
    public void quietDown() {
        FromStart.quiet();
    }

    @Test
    public void appStartsItsSdksAndTheLauncherChoiceOpensHome() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertTrue(AppEnv.getContext() instanceof App);
        assertNotNull(RouterInitializer.getRouter());
        assertEquals(ReceiverService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        GenderSelectActivity launcher = Robolectric.buildActivity(GenderSelectActivity.class).setup().get();
        launcher.findViewById(R.id.mLlGenderMale).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getExtras().containsKey(StringDecoder.decode("")));
        assertTrue(launcher.isFinishing());
        assertTrue(ReaderSettings2.INSTANCE.isGuideShown());

        DiscoveryFragmentTest.until("the reader config", () -> AppContext3.getInstance().getConfig() instanceof ReaderConfig);
    }

    @Test
    public void tabBarAndBusSwitchTabsAndTheLastTabIsRestored() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity main = controller.get();
        RadioGroup tabs = main.findViewById(R.id.radio_group);
        ViewPager pager = main.findViewById(R.id.tab_vp);
        assertEquals(5, pager.getAdapter().getCount());

        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        RxBus.getInstance().post(new HomeTabEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
        tabs.getChildAt(2).performClick();
        controller.pause().stop();

        MainTabActivity again = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        assertEquals(2, ((ViewPager) again.findViewById(R.id.tab_vp)).getCurrentItem());
    }

    @Test
    public void theMineTabIsNotRestoredDirectly() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        ((RadioGroup) controller.get().findViewById(R.id.radio_group)).getChildAt(4).performClick();
        controller.pause().stop();

        MainTabActivity again = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        assertEquals(0, ((ViewPager) again.findViewById(R.id.tab_vp)).getCurrentItem());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());

        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeReopensTheLastBookAndTheTrampolineOpensHomeThenTheBook() {
        FromStart.quiet();
        ReaderSettings2.INSTANCE.setLastBookId("b03");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("reader://open"))).setup().get();
        Intent reader = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), reader.getComponent().getClassName());
        assertFalse(main.isFinishing());

        Activity router = Robolectric.buildActivity(RouterActivity.class,
                new Intent().putExtra(StringDecoder.decode(""), "b07")).setup().get();
        assertEquals(ReadActivity.class.getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainTabActivity.class.getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());
        assertTrue(router.isFinishing());
    }
}
