package com.dorvavik.reader.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.zhufeng.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The project's resources and the AAR classes load: the retry view inflates, shows its states and calls back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataExceptionFrameLayoutTest {

    @Test
    public void netErrorShowsRetryThatCallsBack() {
        DataExceptionFrameLayout layout = new DataExceptionFrameLayout(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        boolean[] retried = {false};
        layout.setRetryOnClickListener(v -> retried[0] = true);

        layout.showException(1);
        TextView retry = layout.findViewById(R.id.tv_exception_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(layout.getContext().getString(R.string.tips_exception_net_error),
                ((TextView) layout.findViewById(R.id.tv_exception_tip)).getText().toString());
        retry.performClick();
        assertTrue(retried[0]);

        layout.showException(2);
        assertEquals(View.GONE, retry.getVisibility());
        layout.hideException();
        assertEquals(View.GONE, layout.findViewById(R.id.ll_exception).getVisibility());
    }
}
