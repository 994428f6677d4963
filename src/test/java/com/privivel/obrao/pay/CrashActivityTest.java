package com.privivel.obrao.pay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.privivel.obrao.pay.activity.CrashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {
    @Test
    public void showsTheCrashText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashActivity.class)
                .putExtra("data", "java.lang.IllegalStateException: boom");
        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
        assertEquals("java.lang.IllegalStateException: boom",
                ((TextView) activity.findViewById(R.id.mTextView)).getText().toString());

        CrashActivity empty = Robolectric.buildActivity(CrashActivity.class).setup().get();
        assertEquals("null", ((TextView) empty.findViewById(R.id.mTextView)).getText().toString());
    }
}
