/*
 * Drives SS_MyLottoActivity under Robolectric as a user would, through its four step layouts, the
 * options menu, saving and sharing a picture, the exit dialog and the Facebook panel. The helpers
 * click a view or menu item and then drain the main looper, so that posted work such as the result
 * animation and dialog callbacks has run before the next assertion. Each test starts from a fresh
 * activity that the field initializers build and take through setup. The Facebook tests go through
 * the Facebook class's login dialog and in-memory graph. Uploads, posts and deletes answer on a
 * background thread, so those tests poll with waitUntil instead of asserting at once.
 */
package com.ss.mylotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The step screens, the menu and the ad banner, driven as a user drives the app. */
@RunWith(RobolectricTestRunner.class)
public class SS_MyLottoActivityTest {
   /**
    * Read once when the class loads. A birth date in the current year must be refused, as
    * resultNeedsNameAndEarlierBirthYear checks.
    */
   static final int THIS_YEAR = Calendar.getInstance().get(Calendar.YEAR);

   /**
    * JUnit makes a new test instance for each test method, so every test gets its own activity.
    * setup takes it through create, start, resume and visible, so its views exist before the first
    * assertion.
    */
   final ActivityController<SS_MyLottoActivity> controller =
         Robolectric.buildActivity(SS_MyLottoActivity.class).setup();
   final SS_MyLottoActivity activity = controller.get();

   /**
    * Runs every task queued on the main looper. Without it, posted work such as the banner check,
    * the progress animation or a reply from a request thread stays pending.
    */
   static void idle() {
      shadowOf(Looper.getMainLooper()).idle();
   }

   View view(int id) {
      return activity.findViewById(id);
   }

   /**
    * Idles after the click so that the click handler's posted follow-ups are done before the
    * caller asserts.
    */
   void click(int id) {
      view(id).performClick();
      idle();
   }

   void setName(String name) {
      ((EditText) view(R.id.editname)).setText(name);
      click(R.id.btnset);
   }

   /**
    * Moves to the birth-date step first because the picker sits on Layout2. Month 4 is May, since
    * DatePicker months count from 0.
    */
   void chooseBirthYear(int year) {
      click(R.id.btnnext);
      ((DatePicker) view(R.id.datepicker)).updateDate(year, 4, 10);
   }

   /** Name, birth date and the result button, then the progress animation to its end. */
   void showResult(String name, int year) {
      setName(name);
      chooseBirthYear(year);
      click(R.id.btnresult);
   }

   /**
    * Picks the item by its id. As the tests use them, 1 saves the picture, 2 opens the Facebook
    * step, 3 starts over and 4 shows the exit dialog.
    */
   void menu(int item) {
      shadowOf(activity).clickMenuItem(item);
      idle();
   }

   /**
    * Acts on the most recently shown dialog, so it must come straight after the step that opens
    * the dialog it means.
    */
   static void clickDialog(int which) {
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      dialog.getButton(which).performClick();
      idle();
   }

   /**
    * Exactly the given layout must be VISIBLE and the other three INVISIBLE, not GONE.
    */
   void assertStep(int visible) {
      for (int id : new int[] {R.id.Layout1, R.id.Layout2, R.id.Layout3, R.id.Layout4}) {
         assertEquals(id == visible ? View.VISIBLE : View.INVISIBLE, view(id).getVisibility());
      }
   }

   String fbText() {
      return ((TextView) view(R.id.txt)).getText().toString();
   }

   /** Requests answer on another thread and post back to the UI thread. */
   static void waitUntil(BooleanSupplier done) throws InterruptedException {
      // Polls up to 500 times with 10 ms sleeps, about five seconds. It idles between sleeps so
      // that a reply posted back from the request thread can run. The final assert fails the test
      // if the condition never held.
      for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
         Thread.sleep(10);
         idle();
      }
      assertTrue(done.getAsBoolean());
   }

   /**
    * The activity's Facebook listeners write their failures under this tag, which the upload and
    * delete tests look for.
    */
   static boolean logged(String message) {
      return ShadowLog.getLogsForTag("SS_AfterJobActivity").stream().anyMatch(l -> l.msg.equals(message));
   }

   void openFacebookStep() {
      // A result must exist first; without one, menu item 2 only shows a toast.
      showResult("홍길동", 1990);
      menu(2);
   }

   void openFacebookStepAndLogin() {
      openFacebookStep();
      // The login button opens the Facebook class's dialog. Its positive button creates a token
      // and reports success.
      click(R.id.login);
      clickDialog(AlertDialog.BUTTON_POSITIVE);
   }

   @Test
   public void startShowsNameStepAndBannerAtBottom() {
      assertStep(R.id.Layout1);
      assertEquals(View.INVISIBLE, view(R.id.LayoutFB).getVisibility());
      View ad = view(R.id.adview);
      assertEquals(View.VISIBLE, ad.getVisibility());
      // The banner must keep its RelativeLayout rule pinning it to the parent's bottom edge.
      assertEquals(RelativeLayout.TRUE,
            ((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
      // The activity writes this line when the banner reports loaded, which proves that setup
      // already ran the banner's posted check.
      assertTrue(ShadowLog.getLogsForTag("!!!!!").stream().anyMatch(l -> l.msg.contains("Adam 호출 성공")));

      // After destroy the activity must have cleared its AdamView field.
      controller.destroy();
      assertNull(ReflectionHelpers.getField(activity, "AdamView"));
   }

   @Test
   public void nameTakesOneToFourCharacters() {
      // An empty name and a five-character name are both refused with a toast, and the name label
      // keeps its prompt.
      setName("");
      assertEquals("입력실패 : 한글자 이상 입력하세요.", ShadowToast.getTextOfLatestToast());
      setName("가나다라마");
      assertEquals("입력실패 : 네글자 이하로입력하세요.", ShadowToast.getTextOfLatestToast());
      assertEquals("이름을 입력해 주세요.", ((TextView) view(R.id.textname)).getText().toString());

      setName("홍길동");
      assertEquals("이름이 입력되었습니다.", ShadowToast.getTextOfLatestToast());
      assertEquals("입력하신 이름 : 홍길동", ((TextView) view(R.id.textname)).getText().toString());
   }

   @Test
   public void nextShowsBirthDateStep() {
      click(R.id.btnnext);
      assertStep(R.id.Layout2);
   }

   @Test
   public void resultAnimatesThenShowsNumbersAndWeekday() {
      setName("홍길동");
      chooseBirthYear(1990);
      // No idle after this click, so only Layout3 shows while the animation is queued; the idle
      // below runs it to its end and shows Layout4.
      view(R.id.btnresult).performClick();
      assertStep(R.id.Layout3);

      idle();
      assertStep(R.id.Layout4);
      assertTrue(((ProgressBar) view(R.id.prog)).getProgress() > 990);
      assertEquals("홍길동님과 어울리는 로또번호 입니다.", ((TextView) view(R.id.textresult0)).getText().toString());
      // The weekday text must be one of the entries of activity.day.
      assertTrue(Arrays.asList(activity.day).contains(((TextView) view(R.id.textresult1)).getText().toString()));
      assertSixDifferentPictures();

      menu(3);
      showResult("홍길동이", 1990); // twice and four times its hashCode overflow to negative
      assertSixDifferentPictures();
   }

   /**
    * resultnum holds 0-based numbers, so a value of 6 must show drawable n07. Six distinct
    * backgrounds prove that the six numbers differ.
    */
   void assertSixDifferentPictures() {
      int[] views = {R.id.result01view, R.id.result02view, R.id.result03view,
            R.id.result04view, R.id.result05view, R.id.result06view};
      Set<Integer> shown = new HashSet<>();
      for (int i = 0; i < 6; i++) {
         int expected = activity.getResources().getIdentifier(
               String.format("n%02d", activity.resultnum[i] + 1), "drawable", "com.ss.mylotto");
         assertEquals(expected, shadowOf(view(views[i]).getBackground()).getCreatedFromResId());
         shown.add(expected);
      }
      assertEquals(6, shown.size());
   }

   @Test
   public void resultNeedsNameAndEarlierBirthYear() {
      // Pressing result with no name entered is refused.
      click(R.id.btnnext);
      click(R.id.btnresult);
      assertEquals("이름이나 생일을 잘못 입력하셨습니다.", ShadowToast.getTextOfLatestToast());

      // A birth year equal to this year is refused too, and the screen stays on the date step.
      showResult("홍길동", THIS_YEAR);
      assertEquals("이름이나 생일을 잘못 입력하셨습니다.", ShadowToast.getTextOfLatestToast());
      assertStep(R.id.Layout2);
   }

   @Test
   public void nameEditedAfterItWasTakenStillGivesAWeekday() {
      setName("홍길동");
      ((EditText) view(R.id.editname)).setText("홍길동전이야"); // a negative hashCode
      chooseBirthYear(1990);
      click(R.id.btnresult);
      assertStep(R.id.Layout4);
      assertTrue(Arrays.asList(activity.day).contains(((TextView) view(R.id.textresult1)).getText().toString()));
   }

   @Test
   public void saveWritesScreenAsJpegUnderGivenName() throws Exception {
      // Saving before any result only shows a toast.
      menu(1);
      assertEquals("생성된 결과가 아직 없습니다.", ShadowToast.getTextOfLatestToast());

      showResult("홍길동", 1990);
      File saved = new File("/sdcard/SampleStudio/mylotto-test.jpg");
      // Deleting first makes sure that the file read below was written by this save.
      saved.delete();
      menu(1);
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      ((EditText) dialog.findViewById(R.id.editcount)).setText("mylotto-test");
      clickDialog(AlertDialog.BUTTON_POSITIVE);
      byte[] jpeg = Files.readAllBytes(saved.toPath());
      // FF D8 is the JPEG start-of-image marker.
      assertEquals((byte) 0xFF, jpeg[0]);
      assertEquals((byte) 0xD8, jpeg[1]);
      assertEquals("사진폴더에 저장되었습니다.", ShadowToast.getTextOfLatestToast());
      // The saved file is handed to the media scanner by a broadcast, so it shows up in the
      // gallery.
      Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
      assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
      assertEquals(Uri.fromFile(saved), scan.getData());
   }

   @Test
   public void againGoesBackToNameStep() {
      showResult("홍길동", 1990);
      // Starting over clears the name box, the name label and the progress bar, and it forgets the
      // name, so a result right after is refused.
      menu(3);
      assertStep(R.id.Layout1);
      assertEquals("", ((EditText) view(R.id.editname)).getText().toString());
      assertEquals("이름을 입력해 주세요.", ((TextView) view(R.id.textname)).getText().toString());
      assertEquals(0, ((ProgressBar) view(R.id.prog)).getProgress());

      click(R.id.btnnext);
      click(R.id.btnresult);
      assertEquals("이름이나 생일을 잘못 입력하셨습니다.", ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void exitDialogOffersMoreApps() {
      // The back key opens the exit dialog. Menu item 4 opens it too, and there its negative
      // button opens the more-apps link.
      activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      assertEquals("다른 재미있는 Acme Apps의 앱을 시도해 보시겠습니까?",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
      assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

      menu(4);
      clickDialog(AlertDialog.BUTTON_NEGATIVE);
      Intent intent = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      assertEquals("http://moreapps.example/moreapplink.php", intent.getDataString());
   }

   @Test
   public void shareWritesTempPictureAndOpensFacebookStep() throws Exception {
      // Sharing before any result only shows a toast and leaves the Facebook panel hidden.
      menu(2);
      assertEquals("생성된 결과가 아직 없습니다.", ShadowToast.getTextOfLatestToast());
      assertEquals(View.INVISIBLE, view(R.id.LayoutFB).getVisibility());

      showResult("홍길동", 1990);
      File temp = new File("/sdcard/SampleStudio/temp.jpg");
      temp.delete();
      // With a result, sharing writes temp.jpg and swaps Layout4 for the Facebook panel.
      menu(2);
      assertEquals((byte) 0xFF, Files.readAllBytes(temp.toPath())[0]);
      assertEquals(View.VISIBLE, view(R.id.LayoutFB).getVisibility());
      assertEquals(View.INVISIBLE, view(R.id.Layout4).getVisibility());
   }

   @Test
   public void backButtonReturnsToResult() {
      openFacebookStep();
      click(R.id.BackButton);
      assertStep(R.id.Layout4);
      assertEquals(View.INVISIBLE, view(R.id.LayoutFB).getVisibility());
   }

   @Test
   public void loginShowsSharingIsRestoredAtNextStartAndLogsOut() {
      // Upload and post stay hidden until a session is valid.
      assertEquals(View.INVISIBLE, view(R.id.uploadButton).getVisibility());
      openFacebookStepAndLogin();
      assertEquals("로그인 하셨습니다! ", fbText());
      assertEquals(View.VISIBLE, view(R.id.uploadButton).getVisibility());
      assertEquals(View.VISIBLE, view(R.id.postButton).getVisibility());

      // A second activity built in the same test shows upload at once, so the login outlived the
      // first activity.
      SS_MyLottoActivity restarted = Robolectric.buildActivity(SS_MyLottoActivity.class).setup().get();
      assertEquals(View.VISIBLE, restarted.findViewById(R.id.uploadButton).getVisibility());

      // This clicks the first activity's login button. Its session is still valid, so the click
      // logs out and hides the sharing buttons.
      click(R.id.login);
      assertEquals("로그아웃 성공!", fbText());
      assertEquals(View.INVISIBLE, view(R.id.uploadButton).getVisibility());
      assertEquals(View.INVISIBLE, view(R.id.postButton).getVisibility());
   }

   @Test
   public void cancelledLoginTellsFailure() {
      // Cancelling the login dialog reports "Action Canceled" as a login error, which the panel
      // shows.
      click(R.id.login);
      clickDialog(AlertDialog.BUTTON_NEGATIVE);
      assertEquals("로그인 실패 : Action Canceled", fbText());
      assertEquals(View.INVISIBLE, view(R.id.uploadButton).getVisibility());
   }

   @Test
   public void uploadSendsTempPicture() throws Exception {
      openFacebookStepAndLogin();
      // The upload runs on a request thread, so the result text appears only after a later idle.
      view(R.id.uploadButton).performClick();
      waitUntil(() -> fbText().equals("결과 올리기 성공!\n사진첩에서 확인하세요."));
   }

   @Test
   public void uploadErrorIsLoggedAndShown() throws Exception {
      openFacebookStep();
      // Without a login, the graph answers "no valid session". The activity logs that error and
      // shows the failure text.
      view(R.id.uploadButton).performClick();
      waitUntil(() -> logged("Facebook Error: no valid session"));
      waitUntil(() -> fbText().equals("결과 올리기 실패!"));
   }

   @Test
   public void wallPostThenDeleteLastPost() throws Exception {
      openFacebookStepAndLogin();
      // The feed dialog's Share button stores the post and hands back its post_id, which shows the
      // delete button.
      click(R.id.postButton);
      clickDialog(AlertDialog.BUTTON_POSITIVE);
      waitUntil(() -> fbText().equals("담벼락에 글쓰기 성공!"));
      assertEquals(View.VISIBLE, view(R.id.deletePostButton).getVisibility());

      view(R.id.deletePostButton).performClick();
      waitUntil(() -> fbText().equals("최근 담벼락 글 삭제  성공!"));
      assertEquals(View.INVISIBLE, view(R.id.deletePostButton).getVisibility());

      // The second delete finds nothing left to remove, so the graph answers "false" and the
      // activity logs the failure.
      view(R.id.deletePostButton).performClick();
      waitUntil(() -> logged("Could not delete wall post"));
   }

   @Test
   public void wallPostDialogClosedWithoutPost() {
      openFacebookStepAndLogin();
      click(R.id.postButton);
      // Cancel in the feed dialog completes with an empty bundle, which has no post_id, so no post
      // is recorded.
      clickDialog(AlertDialog.BUTTON_NEGATIVE);
      assertTrue(logged("No wall post made"));
      assertEquals(View.INVISIBLE, view(R.id.deletePostButton).getVisibility());
   }
}
