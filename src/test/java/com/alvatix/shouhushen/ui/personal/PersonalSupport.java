package com.alvatix.shouhushen.ui.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvatix.shouhushen.AccountSupport;
import com.alvatix.shouhushen.common.LoadingFragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Shared steps of the personal tests: a merchant, leaving and coming back to a screen, what it shows, picking a picture. */
public abstract class PersonalSupport extends AccountSupport {

    /** A merchant, 好家装饰, whose application the platform accepted; signed in until the next signIn. */
    protected static Map<String, Object> merchant() {
        Map<String, Object> merchant = signIn("13900000002", "nickname", "好家");
        row("applications", "userId", merchant.get("id"), "type", "merchants", "status", "succeed", "companyName", "好家装饰", "companyAddress", "人民路1号");
        return merchant;
    }

    /**
     * The user leaves the screen for another one, once it is done loading: the app's shared loading
     * dialog goes 200 ms after the answer (BaseViewModel.dismissLoading), and that dismiss throws
     * on a screen already left.
     */
    protected void leave(Activity activity) {
        waitFor(() -> !LoadingFragment.getInstance().isAdded());
        controller(activity).pause().stop();
    }

    /** The user comes back to the screen. */
    protected void comeBack(Activity activity) {
        controller(activity).restart().resume();
    }

    /** Waits until the screen shows the text somewhere. */
    protected void waitForText(Activity activity, String text) {
        waitFor(() -> shows(activity.getWindow().getDecorView(), text));
    }

    protected static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Picks a picture in the gallery the image grid's "add" cell opens, as a user would. */
    protected void pickImage(Activity activity, int gridId) {
        try {
            // PictureSelector ignores a second pick within 800 ms of real time: a user's taps are slower
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        itemView(activity.findViewById(gridId), 0).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        try {
            File picked = File.createTempFile("picked", ".jpg");
            Files.write(picked.toPath(), new byte[]{1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setPath(picked.getPath());
            shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
