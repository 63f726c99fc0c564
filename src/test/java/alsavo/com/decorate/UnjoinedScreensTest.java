/*
 * Builds four activities and four dialogs directly and checks that each one renders text. Each
 * activity is launched from a bare Intent and must show at least one text in its window. Each
 * dialog is shown over a launched MainAty and must show a given text, either passed in or fixed by
 * its layout.
 */
package alsavo.com.decorate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import alsavo.com.decorate.aty.SetPasswordAty;
import alsavo.com.decorate.aty.SetPasswordNewAty;
import alsavo.com.decorate.aty.my.BookInfoSubmitAty;
import alsavo.com.decorate.aty.my.SelectCurrentStatusAty;
import alsavo.com.decorate.dialog.BanBenDialog;
import alsavo.com.decorate.dialog.HeadPicDialog;
import alsavo.com.decorate.dialog.LoginOutDialog1;
import alsavo.com.decorate.dialog.UpdateMoneyDialog;

import static org.junit.Assert.assertTrue;

/**
 * Screens and dialogs that nothing in the app opens: they still build from their layouts.
 */
public class UnjoinedScreensTest extends UiTestBase {

    @Test
    public void screensAndDialogsThatNothingOpensBuildFromTheirLayouts() {
        Context app = RuntimeEnvironment.getApplication();
        // The Intents carry no extras, so each screen must build without any; its simple name
        // labels a failing check.
        for (Class<?> screen : new Class<?>[]{SetPasswordAty.class, SetPasswordNewAty.class, BookInfoSubmitAty.class, SelectCurrentStatusAty.class}) {
            Activity activity = launch(new Intent(app, screen));
            assertTrue(screen.getSimpleName(), texts(activity.getWindow().getDecorView()).size() > 0);
        }
        // The dialogs take an Activity, so MainAty is launched once and hosts all four of them.
        Activity host = launch(new Intent(app, MainAty.class));
        assertShows(new BanBenDialog(host, "1.1", "修复已知问题", () -> { }), "修复已知问题");
        assertShows(new UpdateMoneyDialog(host, "1.1", "修复已知问题", () -> { }), "修复已知问题");
        // This dialog is checked for its own fixed message, not for an argument passed in.
        assertShows(new LoginOutDialog1(host, "1", new LoginOutDialog1.SignListener() {
            @Override
            public void sign() {
            }

            @Override
            public void login() {
            }
        }), "登录失效，请重新登录");
        assertShows(new HeadPicDialog.Builder(host, "拍照", "相册") {
            @Override
            public void setCamera() {
            }

            @Override
            public void setPicAlbum() {
            }
        }.create(), "相册");
    }

    /**
     * Dismissing after the check leaves the host with no open dialog before the next one is shown;
     * the expected text doubles as the failure message.
     */
    private static void assertShows(Dialog dialog, String text) {
        dialog.show();
        assertTrue(text, texts(dialog.getWindow().getDecorView()).contains(text));
        dialog.dismiss();
    }
}
