/*
 * Checks the user-agreement dialog inside a Robolectric activity. show() attaches a listener, adds
 * the dialog under tag "tips" and runs the main looper so the dialog is on screen. click() presses
 * a view by id and runs the looper again, so any dismissal has happened before the next assertion.
 * The link views report agreement types 1 and 2 and leave the dialog open, while cancel and
 * confirm report and then remove it. A null listener makes all four inert, and the QQ view opens a
 * chat link or, when nothing handles it, copies the number.
 */
package com.ds.channel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.ds.channel.callback.IPageClickListener;

import cn.example.mobile.syhj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The user-agreement dialog, shown from an activity by the SDK's caller. */
@RunWith(RobolectricTestRunner.class)
public class UserTipsDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Both dialogs of the first test share this list, so its final assertion sees every call in
     * the order it happened.
     */
    private final List<String> calls = new ArrayList<>();
    private final IPageClickListener listener = new IPageClickListener() {
        public void onAgreement(int type) { calls.add("agreement" + type); }
        public void onCancel() { calls.add("cancel"); }
        public void onComfirm() { calls.add("confirm"); }
    };

    private UserTipsDialog show(IPageClickListener l) {
        UserTipsDialog dialog = new UserTipsDialog();
        dialog.setmListener(l);
        dialog.show(activity.getFragmentManager(), "tips");
        // The show transaction runs on the main looper; without idling, the dialog would not be
        // showing yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    private static void click(UserTipsDialog dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void linksCallOnAgreementAndButtonsCallTheListenerThenClose() {
        UserTipsDialog dialog = show(listener);
        click(dialog, R.id.ds_usertip_tv);
        click(dialog, R.id.ds_usertip_private_tv);
        assertTrue(dialog.getDialog().isShowing());
        click(dialog, R.id.ds_usertip_cancel);
        assertNull(activity.getFragmentManager().findFragmentByTag("tips"));

        // A new dialog is needed because cancel removed the first one from the fragment manager.
        dialog = show(listener);
        click(dialog, R.id.ds_usertip_comfirm);
        assertNull(activity.getFragmentManager().findFragmentByTag("tips"));
        assertEquals(List.of("agreement1", "agreement2", "cancel", "confirm"), calls);
    }

    @Test
    public void withoutListenerLinksAndButtonsDoNothing() {
        UserTipsDialog dialog = show(null);
        for (int id : new int[] {R.id.ds_usertip_tv, R.id.ds_usertip_private_tv, R.id.ds_usertip_cancel, R.id.ds_usertip_comfirm})
            click(dialog, id);
        // Even cancel and confirm leave the dialog open when no listener is set.
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void qqViewOpensAChatOrCopiesTheNumber() {
        UserTipsDialog dialog = show(null);
        click(dialog, R.id.ds_usertip_qq);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1",
                shadowOf(activity).getNextStartedActivity().getDataString());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());

        // Before this, Robolectric records a started intent without resolving it. With activity
        // checking on, starting an intent that no activity resolves fails, so this second click
        // takes the copy path.
        shadowOf(activity.getApplication()).checkActivities(true); // no app takes the chat link
        click(dialog, R.id.ds_usertip_qq);
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
