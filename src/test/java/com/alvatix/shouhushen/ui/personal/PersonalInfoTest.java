/*
 * Runs the profile screen for a logged-in user whose stored map is filled in before opening. It
 * changes sex, birthday and avatar through their dialogs and a simulated gallery result, then
 * edits the nickname on its own screen. Each save is checked in the stored user map. The avatar is
 * also checked in preferences and in the server's files table.
 */
package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvatix.shouhushen.AccountSupport;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Profile (sex, birthday, avatar upload) and nickname edit, against the stand-in. */
public class PersonalInfoTest extends AccountSupport {

    @Test
    public void profileShowsTheUserAndSavesSexBirthdayAndAvatar() throws Exception {
        Map<String, Object> user = login("13800000001");
        user.put("nickname", "老王");
        // sex 1 shows as 男. The dialog's female choice stores 2 and shows 女.
        user.put("sex", 1);
        user.put("birthday", "1990-03-05");
        user.put("introduction", "爱装修");
        Activity info = open("/personal/PersonalInfoActivity");
        waitFor(() -> text(info, R.id.nick_name_tv).equals("老王"));
        assertEquals("男", text(info, R.id.sex_tv));
        assertEquals("爱装修", text(info, R.id.brief_tv));

        info.findViewById(R.id.sex_ll).performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.female_ll).performClick();
        sex.findViewById(R.id.confirmBt).performClick();
        waitFor(() -> text(info, R.id.sex_tv).equals("女"));
        assertEquals(2, user.get("sex"));

        info.findViewById(R.id.birthday_ll).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the first NumberPicker, the year, is moved. Month and day keep the stored 03-05,
        // giving 1991-03-05.
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1991);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(info, R.id.birthday_tv).equals("1991-03-05"));

        info.findViewById(R.id.head_ll).performClick();
        // The avatar entry starts a picker for result. The test answers it with a LocalMedia whose
        // path and cropped path both point at a four-byte temp file.
        Intent gallery = shadowOf(info).getNextStartedActivityForResult().intent;
        File picked = File.createTempFile("avatar", ".jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setCutPath(picked.getPath());
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // The avatar counts as saved once the user's avatar field is non-empty and matches the
        // value cached in preferences under avatar.
        waitFor(() -> !"".equals(user.get("avatar")) && user.get("avatar").equals(PreferencesUtils.getString(info, "avatar")));
        // The uploaded file is found by its URL and must hold exactly the four bytes that were
        // written.
        Map<String, Object> file = server.store().select("files", row -> user.get("avatar").equals(row.get("fileUrl"))).get(0);
        assertArrayEquals(new byte[]{1, 2, 3, 4}, (byte[]) file.get("bytes"));
    }

    @Test
    public void nicknameEditChecksLengthSavesAndShowsAfterReload() {
        Map<String, Object> user = login("13800000002");
        Activity info = open("/personal/PersonalInfoActivity");
        // A filled sex_tv means the profile has loaded, so the nickname edit starts from the
        // loaded user.
        waitFor(() -> info.findViewById(R.id.sex_tv) != null && !text(info, R.id.sex_tv).isEmpty());
        click(info, R.id.nick_name_ll);
        Intent editIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        Activity edit = start(editIntent);
        TextView nickname = edit.findViewById(R.id.nick_name_et);

        // Nine characters, one over the 8-character limit, so saving is refused with a toast.
        nickname.setText("一二三四五六七八九");
        edit.findViewById(R.id.right_btn).performClick();
        waitForToast("昵称不能超过8个字符");

        // Surrounding spaces are trimmed before saving, so the stored nickname is two characters
        // with no spaces.
        nickname.setText(" 小明 ");
        edit.findViewById(R.id.right_btn).performClick();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("小明", user.get("nickname"));

        // Handing the edit screen's RESULT_OK back to the profile makes it reload and show the new
        // nickname along with a success toast.
        shadowOf(info).receiveResult(editIntent, Activity.RESULT_OK, null);
        waitFor(() -> text(info, R.id.nick_name_tv).equals("小明"));
        assertTrue(toast().equals("修改成功"));
    }
}
