/*
 * Walks the user through four screens (name entry, birth date, a timed progress bar and a result
 * screen) by toggling which LinearLayout is visible, plus a fifth layout for Facebook sharing.
 * From the name, birth date and today's date it derives six numbers in 0..44, shown as images, and
 * a suggested weekday. The flag check gates generation on an accepted name, and result gates the
 * save and share menu items. A result can be saved as a JPEG of the whole window under
 * /sdcard/SampleStudio; sharing saves it as temp.jpg, which the upload button then reads and
 * posts. Facebook session callbacks show or hide the upload and post buttons, and an ad view is
 * set up once at creation.
 */
package com.ss.mylotto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.BaseDialogListener;
import com.facebook.android.BaseRequestListener;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.LoginButton;
import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;
import com.facebook.android.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import net.daum.adam.publisher.AdView;
import net.daum.adam.publisher.impl.AdError;

import org.json.JSONException;

public class SS_MyLottoActivity extends Activity {
   final public static String APP_ID =  "YOUR_FACEBOOK_APP_ID"; ////// Facebook 앱 ID
   private LoginButton mLoginButton;
   private TextView mText;
   private Button mUploadButton;
   private Button mPostButton;
   private Button mDeleteButton;
   private Button BackButton;
   private Facebook mFacebook;
   private AsyncFacebookRunner mAsyncRunner;   	
   
   
   public final String AdamAppCode = "YOUR_ADAM_CLIENT_ID"; ////////////// 애드앨런 Client ID 코드
   private AdView AdamView = null; ////////////// 애드엘런 보기 설정
   boolean result = false;  // 결과창 클릭 여부
   boolean check = false; // EditView 입력 여부
   ProgressBar prog;
   TextView progtext;
   
   LinearLayout Layout1, Layout2, Layout3, Layout4, LayoutFB; // 4단계 레이아웃
   
   EditText editname;
   DatePicker dp;
   TextView textname,textresult0,textresult1,textresult2,textresult9;      
   TextView result01view, result02view, result03view, result04view, result05view, result06view;
   long mPauseTime;
   long mBaseTime;
   int mSplitCount;
   /**
    * nowmonth and yourmonth come from Calendar.MONTH and DatePicker.getMonth, which are both
    * zero-based, so May is 4 in each.
    */
   int nowyear, nowmonth, nowday, youryear, yourmonth, yourday, selday;
   /**
    * Six generated values, each kept in 0..44 by floorMod or % 45; the value selects drawable n01
    * through n45 by index plus one.
    */
   int[] resultnum = new int[6];
   String yourname;
   /**
    * Seven weekday names indexed by selday, which floorMod keeps in 0..6.
    */
   String[] day = {"Monday","Tuesday","Wednesday","Thursday","Friday","Saturday","Sunday"};
   Drawable[] imgNum = null;
   
   Bitmap bm;
   
   /**
    * Set by the save dialog or to "temp" by the share item, and read by screenshot to build the
    * file path.
    */
   String filename; // 파일명 저장
   
   /**
    * Builds the Facebook objects and restores any saved session before the visibility checks
    * below, so the upload and post buttons match the restored login. The back button listener
    * reads the Layout fields only when clicked, so assigning them later in this method is enough.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.main);
      
      mLoginButton = (LoginButton) findViewById(R.id.login);
      mText = (TextView) findViewById(R.id.txt);
      mPostButton = (Button) findViewById(R.id.postButton);
      mDeleteButton = (Button) findViewById(R.id.deletePostButton);
      mUploadButton = (Button) findViewById(R.id.uploadButton);
      BackButton = (Button) findViewById(R.id.BackButton);
      
      mFacebook = new Facebook(APP_ID);
      
      mAsyncRunner = new AsyncFacebookRunner(mFacebook);
      
      // Restoring first means isSessionValid can already be true on this launch, and the auth
      // listeners registered next update the buttons on later logins and logouts.
      SessionStore.restore(mFacebook, this);
      SessionEvents.addAuthListener(new SampleAuthListener());
      SessionEvents.addLogoutListener(new SampleLogoutListener());
          
      mLoginButton.init(this, mFacebook);
      
      // Reads temp.jpg, which the share menu item writes, fully into memory and sends it through
      // the REST method photos.upload. If reading the file throws, the trace is printed and the
      // request is still sent with whatever params were set before the failure.
      mUploadButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            mText.setText("잠시만 기다려주세요..");
            
            Bundle params = new Bundle();
            params.putString("method", "photos.upload");

            
            try { 
            	File upFile = new File("/sdcard/SampleStudio/temp.jpg");
            	params.putString("source", Uri.fromFile(new File("/sdcard/SampleStudio/temp.jpg")).toString());
            	params.putString("message", "test message for photos");  
            	// The file length is cast to int and a single read fills the buffer sized from it.
            	int length = (int) upFile.length(); 
            	byte[] imgData = new byte[length]; 
            	FileInputStream fin = new FileInputStream(upFile); 
            	fin.read(imgData);  
            	fin.close();
            	params.putByteArray("picture", imgData);
               } catch (Exception e) {
                  e.printStackTrace(); 
               }
            
            // The null graph path together with the "method" param sends a REST call, and the
            // reply goes to SampleUploadListener on a background thread.
            mAsyncRunner.request(null, params, "POST", new SampleUploadListener(), null);         
         }
      });
      mUploadButton.setVisibility(mFacebook.isSessionValid() ? View.VISIBLE
            : View.INVISIBLE);   
      
      mPostButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            mFacebook.dialog(SS_MyLottoActivity.this, "feed", new SampleDialogListener());
         }
      });
      mPostButton.setVisibility(mFacebook.isSessionValid() ? View.VISIBLE
            : View.INVISIBLE);
      
      // Returns from the Facebook screen to the result screen without recomputing anything.
      BackButton.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
         	 Layout1.setVisibility(View.INVISIBLE); Layout2.setVisibility(View.INVISIBLE); Layout3.setVisibility(View.INVISIBLE); 
        	 Layout4.setVisibility(View.VISIBLE); LayoutFB.setVisibility(View.INVISIBLE);
          }
        });
     
      
      // CallAd looks up its view by id, so it depends on setContentView having already run.
      CallAd(); // 애드앨런 호출

      Layout1 = (LinearLayout) findViewById(R.id.Layout1); // 입력 이름 안내 레이아웃
      Layout2 = (LinearLayout) findViewById(R.id.Layout2); // 입력 생년월일 입력
      Layout3 = (LinearLayout) findViewById(R.id.Layout3); // 진행중 레이아웃
      Layout4 = (LinearLayout) findViewById(R.id.Layout4); // 결과 레이아웃
      LayoutFB = (LinearLayout) findViewById(R.id.LayoutFB); // 페이스북 연동
      
      dp = (DatePicker) findViewById(R.id.datepicker); // 생년월일 DatePicker
      editname = (EditText) findViewById(R.id.editname); // 입력 이름 받기
      textname = (TextView) findViewById(R.id.textname); // 입력 이름 안내용 텍스트      
      prog = (ProgressBar) findViewById(R.id.prog); // 진행률 프로그레스바
      progtext = (TextView) findViewById(R.id.progtext); // 진행률 기준 텍스트

      
      textresult0 = (TextView) findViewById(R.id.textresult0);
      textresult1 = (TextView) findViewById(R.id.textresult1);
      textresult2 = (TextView) findViewById(R.id.textresult2);
      textresult9 = (TextView) findViewById(R.id.textresult9); // From 나와 어울리는 로또번호 App 표시

      result01view = (TextView) findViewById(R.id.result01view); // 배열번호 표시용
      result02view = (TextView) findViewById(R.id.result02view);
      result03view = (TextView) findViewById(R.id.result03view);
      result04view = (TextView) findViewById(R.id.result04view);
      result05view = (TextView) findViewById(R.id.result05view);
      result06view = (TextView) findViewById(R.id.result06view);
      
      // Captures today's date once, so a result made after midnight in the same session still uses
      // the creation day.
      Calendar cal = new GregorianCalendar(); // 오늘날짜 가져오기
      nowyear = cal.get(Calendar.YEAR);
      nowmonth = cal.get(Calendar.MONTH);
      nowday = cal.get(Calendar.DATE);
      
   }
   /* 메뉴 작업 */
   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // Item ids 1 to 4 are what onOptionsItemSelected switches on; changing them here means
      // changing the cases there too.
      super.onCreateOptionsMenu(menu);
      menu.add(0,1,0,"사진첩에 저장하기");
       menu.add(0,2,0,"페이스북에 올리기");
      menu.add(0,3,0,"다시하기");
      menu.add(0,4,0,"종료하기");
      
      return true;
    }
   

   /**
    * Dispatches the menu items: save to the gallery, share, restart and exit. Save and share work
    * only once result is true; otherwise a toast says no result exists yet. Returns true for the
    * four known ids and false for any other.
    */
   @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       
      switch(item.getItemId()) {     
          case 1 : // 사진첩에 저장
          {
        	  if(result == true) {
                 // The dialog content comes from R.layout.inputfilename, and its EditText is
                 // looked up when OK is pressed, not when the dialog is built.
                 final LinearLayout linear = (LinearLayout)View.inflate(SS_MyLottoActivity.this, R.layout.inputfilename, null);
                   new AlertDialog.Builder(SS_MyLottoActivity.this)
                   .setTitle("저장될 파일이름을 입력하세요.")
                   .setView(linear)
                   .setPositiveButton("확인",
                      new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog, int whichButton) {
                         EditText  editcount = (EditText) linear.findViewById(R.id.editcount);
                         
                         // The credit line is set just before the capture and the menu hint is
                         // restored right after, so on screen the hint is what remains.
                         textresult9.setText("From 나와 어울리는 로또번호 App");
                        
                           // The typed text becomes the file name as it is, so an empty entry
                           // gives ".jpg" and an existing file of that name is overwritten.
                           filename = editcount.getText().toString();
                           // getRootView captures the whole window, including the ad and whichever
                           // layout is visible, not only Layout4.
                           View v1 = Layout4.getRootView(); 
                     v1.setDrawingCacheEnabled(true); 
                      bm = v1.getDrawingCache();

                      boolean saved = screenshot(bm);
                      textresult9.setText("폰 아래 메뉴 버튼을 눌러 여러 기능을 사용해 보세요!");
                     
                     Toast.makeText(SS_MyLottoActivity.this, saved ? "사진폴더에 저장되었습니다." : "저장에 실패했습니다.", Toast.LENGTH_SHORT).show();
                         }
                   })
                   .setNegativeButton("취소",
                      new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog, int whichButton) {}
                   })
                   .show();
              
        	  } else {
        		  Toast.makeText(SS_MyLottoActivity.this, "생성된 결과가 아직 없습니다.", Toast.LENGTH_SHORT).show();
        	  }
        return true;
          }
          case 2 : // 페이스북에 올리기
          {
        	  if(result == true) {
        	  textresult9.setText("From 나와 어울리는 로또번호 App");
              // The fixed name "temp" makes screenshot write /sdcard/SampleStudio/temp.jpg, the
              // path the upload button reads.
              filename = "temp";
              
              View v1 = Layout4.getRootView(); 
              v1.setDrawingCacheEnabled(true); 
               bm = v1.getDrawingCache();

               // The boolean result is not checked here, so the Facebook screen opens even if
               // writing the file failed.
               screenshot(bm);
               textresult9.setText("폰 아래 메뉴 버튼을 눌러 여러 기능을 사용해 보세요!");
              
               Layout1.setVisibility(View.INVISIBLE); Layout2.setVisibility(View.INVISIBLE); Layout3.setVisibility(View.INVISIBLE);
               Layout4.setVisibility(View.INVISIBLE); LayoutFB.setVisibility(View.VISIBLE);
        	  } else {
        		  Toast.makeText(SS_MyLottoActivity.this, "생성된 결과가 아직 없습니다.", Toast.LENGTH_SHORT).show();
        	  }
        	  return true;
          }
         // Restarts at the name screen by clearing the name, the check flag and the progress bar.
         // The result flag is left unchanged, so after one generation save and share stay enabled
         // while a new one is being entered.
         case 3 : 
         {
        	 Layout1.setVisibility(View.VISIBLE);Layout2.setVisibility(View.INVISIBLE);Layout3.setVisibility(View.INVISIBLE);Layout4.setVisibility(View.INVISIBLE);
        	 textname.setText("이름을 입력해 주세요.");
        	 editname.setText("");
        	 check = false; // EditView 입력 여부
        	 // Resetting to 0 lets the mTimer handler run its full progress sequence again on the
        	 // next generation.
        	 prog.setProgress(0);  
        	 progtext.setText("이름을 알고리즘에 적용중입니다...");
        	 return true;
         }
         case 4 : 
         {
            new AlertDialog.Builder(SS_MyLottoActivity.this).setMessage("다른 재미있는 Acme Apps의 앱을 시도해 보시겠습니까?")
            .setPositiveButton("아니요, 종료하겠습니다.",       
                  new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int whichButton) {
                        // System.exit ends the whole process at once instead of finishing only
                        // this activity.
                        System.exit(0);
                     }
                  })
                  .setNegativeButton("네, 시도해보겠습니다.",       
                    new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int whichButton) {
                         Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://moreapps.example/moreapplink.php"));
                         
                          startActivity(intent);                    
                       }
                    }).show();
            return true;
         }           
      }
        // Returning false lets ids not handled above fall through to default menu handling.
        return false;
    }

   
   
   /**
    * Click handler shared by the step buttons, switching on the clicked view's id. Next moves from
    * the name screen to the birth-date screen, set validates the name, and result generates the
    * numbers.
    */
   public void btnclick(View v) { // 버튼이벤트 리스너
	   
	   switch(v.getId()) {
       
       case R.id.btnnext : { // Next 버튼 눌려졌을 때 동작 (레이아웃 1 -> 레이아웃 2)  
    	   Layout1.setVisibility(View.INVISIBLE);
    	   Layout2.setVisibility(View.VISIBLE);
    	   Layout3.setVisibility(View.INVISIBLE);
    	   Layout4.setVisibility(View.INVISIBLE);
           break;
       }
       case R.id.btnset : { // 입력 이름 적용하기 버튼
          // Accepts 1 to 4 characters counted by length(), so a three-character name passes, while
          // an empty entry and a five-character entry each get their own failure toast and leave
          // check unchanged.
          if(editname.getText().length() < 5 && editname.getText().length() >= 1) { // 작동 1. 한글자 이상 다섯글자 미만
        	  check = true;
             textname.setText("입력하신 이름 : " + editname.getText().toString());
             Toast.makeText(SS_MyLottoActivity.this, "이름이 입력되었습니다.", Toast.LENGTH_SHORT).show();

          } else if(editname.getText().length() == 0) { // 작동 2. 한글자 미입력
             Toast.makeText(SS_MyLottoActivity.this, "입력실패 : 한글자 이상 입력하세요.", Toast.LENGTH_SHORT).show();
          } else { // 작동 3. 다섯글자 이상 입력
             Toast.makeText(SS_MyLottoActivity.this, "입력실패 : 네글자 이하로입력하세요.", Toast.LENGTH_SHORT).show();
          }
          break;
       }
       // Needs an accepted name and a birth year strictly before the current year; a date in the
       // current year is rejected even if it is in the past. The numbers are computed right away,
       // while the progress screen only animates until the timer shows Layout4.
       case R.id.btnresult : { // 생년월일파트에서 결과보기 버튼
          youryear = dp.getYear(); // 입력 생년월일 세부 번호 입력
          yourmonth = dp.getMonth();
          yourday = dp.getDayOfMonth();
 
            if(check == true && youryear < nowyear) { // 작동 1. 정상 작동 (이름 입력여부와 현재보다 년도가 낮은지 확인)
            	
            	// Starts the self-repeating handler loop that drives the progress bar and finally
            	// reveals the result screen.
            	mTimer.sendEmptyMessage(0);           	
            
            	result = true;
                Layout1.setVisibility(View.INVISIBLE); 
                Layout2.setVisibility(View.INVISIBLE);
                Layout3.setVisibility(View.VISIBLE);
                Layout4.setVisibility(View.INVISIBLE);

            	

                yourname = editname.getText().toString();
                textresult0.setText(yourname+"님과 어울리는 로또번호 입니다.");
                textresult2.setText(yourname+"님이 로또를 구매하면 좋은 요일");               
                
                // With nowday 10, a birth date of 1990-05-20 (yourmonth 4) and a name hash of 5,
                // the sum is 10+1990+4+40+5 = 2049, and 2049 mod 7 is 5, which selects "Saturday".
                selday = Math.floorMod(nowday+youryear+yourmonth+yourday*2+yourname.hashCode(), day.length);
                textresult1.setText(day[selday]);
                // hashCode() can be negative, and the int products and the hashCode multiples wrap
                // on overflow, so floorMod keeps each value in 0..44.
                resultnum[0] = Math.floorMod(nowday*yourday+yourname.hashCode(), 45);
                // With nowmonth and yourmonth both 4 and a name hash of 5, this gives 16+5 = 21,
                // and 21 mod 45 stays 21.
                resultnum[1] = Math.floorMod(nowmonth*yourmonth+yourname.hashCode(), 45);
                resultnum[2] = Math.floorMod(nowyear*youryear+yourname.hashCode(), 45);
                resultnum[3] = Math.floorMod(nowday*yourmonth+yourname.hashCode()*2, 45);
                resultnum[4] = Math.floorMod(nowmonth*youryear+yourname.hashCode()*3, 45);
                resultnum[5] = Math.floorMod(nowyear*yourday+yourname.hashCode()*4, 45);
                // Logs the six raw values before sorting and de-duplication, so the log can differ
                // from what is shown.
                for(int i = 0 ;  i < 6 ; i++) { Log.d("!!!!!", "!!!!! 로또번호 "+(i+1)+"번째 배열번호 : "+resultnum[i]); }          
            
                // Sorting puts equal values side by side before the duplicate pass.
                Arrays.sort(resultnum); // 중복된 숫자가 있으면 +1 또는 숫자끝 45 까지였으면 45 빼기
                
                // After sorting, each later value equal to resultnum[i] is raised by one, with 44
                // wrapping to 0. For example, 3, 3, 7 becomes 3, 4, 7. After each raise the
                // comparisons start again, as a wrapped value can meet an earlier one. The array is
                // not sorted again afterwards.
                for(int i = 0; i<6; i++) { for(int j = i+1; j<6; j++) {
                	if(resultnum[i] == resultnum[j]) {
                		resultnum[j] = resultnum[j] + 1;
                		resultnum[j] = resultnum[j] % 45;
                		// Setting i to -1 lets the outer i++ bring it back to 0, which restarts
                		// the scan from the first element after every raise; the loop ends once no
                		// two values are equal.
                		i = -1; break;
                	}
                }}
                
                // A fresh array is built on each generation, and each slot gets the drawable for
                // its value.
                imgNum = new Drawable[6]; // 숫자 이미지 설정
                             
                for(int i = 0; i < 6; i++) {
                	switch(resultnum[i]) {
                	case 0 : { imgNum[i] = getResources().getDrawable(R.drawable.n01); break; }
                	case 1 : { imgNum[i] = getResources().getDrawable(R.drawable.n02); break; }
                	case 2 : { imgNum[i] = getResources().getDrawable(R.drawable.n03); break; }
                	case 3 : { imgNum[i] = getResources().getDrawable(R.drawable.n04); break; }
                	case 4 : { imgNum[i] = getResources().getDrawable(R.drawable.n05); break; }
                	case 5 : { imgNum[i] = getResources().getDrawable(R.drawable.n06); break; }
                	case 6 : { imgNum[i] = getResources().getDrawable(R.drawable.n07); break; }
                	case 7 : { imgNum[i] = getResources().getDrawable(R.drawable.n08); break; }
                	case 8 : { imgNum[i] = getResources().getDrawable(R.drawable.n09); break; }
                	case 9 : { imgNum[i] = getResources().getDrawable(R.drawable.n10); break; }
                	case 10 : { imgNum[i] = getResources().getDrawable(R.drawable.n11); break; }
                	case 11 : { imgNum[i] = getResources().getDrawable(R.drawable.n12); break; }
                	case 12 : { imgNum[i] = getResources().getDrawable(R.drawable.n13); break; }
                	case 13 : { imgNum[i] = getResources().getDrawable(R.drawable.n14); break; }
                	case 14 : { imgNum[i] = getResources().getDrawable(R.drawable.n15); break; }
                	case 15 : { imgNum[i] = getResources().getDrawable(R.drawable.n16); break; }
                	case 16 : { imgNum[i] = getResources().getDrawable(R.drawable.n17); break; }
                	case 17 : { imgNum[i] = getResources().getDrawable(R.drawable.n18); break; }
                	case 18 : { imgNum[i] = getResources().getDrawable(R.drawable.n19); break; }
                	case 19 : { imgNum[i] = getResources().getDrawable(R.drawable.n20); break; }
                	case 20 : { imgNum[i] = getResources().getDrawable(R.drawable.n21); break; }
                	case 21 : { imgNum[i] = getResources().getDrawable(R.drawable.n22); break; }
                	case 22 : { imgNum[i] = getResources().getDrawable(R.drawable.n23); break; }
                	case 23 : { imgNum[i] = getResources().getDrawable(R.drawable.n24); break; }
                	case 24 : { imgNum[i] = getResources().getDrawable(R.drawable.n25); break; }
                	case 25 : { imgNum[i] = getResources().getDrawable(R.drawable.n26); break; }
                	case 26 : { imgNum[i] = getResources().getDrawable(R.drawable.n27); break; }
                	case 27 : { imgNum[i] = getResources().getDrawable(R.drawable.n28); break; }
                	case 28 : { imgNum[i] = getResources().getDrawable(R.drawable.n29); break; }
                	case 29 : { imgNum[i] = getResources().getDrawable(R.drawable.n30); break; }
                	case 30 : { imgNum[i] = getResources().getDrawable(R.drawable.n31); break; }
                	case 31 : { imgNum[i] = getResources().getDrawable(R.drawable.n32); break; }
                	case 32 : { imgNum[i] = getResources().getDrawable(R.drawable.n33); break; }
                	case 33 : { imgNum[i] = getResources().getDrawable(R.drawable.n34); break; }
                	case 34 : { imgNum[i] = getResources().getDrawable(R.drawable.n35); break; }
                	case 35 : { imgNum[i] = getResources().getDrawable(R.drawable.n36); break; }
                	case 36 : { imgNum[i] = getResources().getDrawable(R.drawable.n37); break; }
                	case 37 : { imgNum[i] = getResources().getDrawable(R.drawable.n38); break; }
                	case 38 : { imgNum[i] = getResources().getDrawable(R.drawable.n39); break; }
                	case 39 : { imgNum[i] = getResources().getDrawable(R.drawable.n40); break; }
                	case 40 : { imgNum[i] = getResources().getDrawable(R.drawable.n41); break; }
                	case 41 : { imgNum[i] = getResources().getDrawable(R.drawable.n42); break; }
                	case 42 : { imgNum[i] = getResources().getDrawable(R.drawable.n43); break; }
                	case 43 : { imgNum[i] = getResources().getDrawable(R.drawable.n44); break; }
                	case 44 : { imgNum[i] = getResources().getDrawable(R.drawable.n45); break; }
                	default : { imgNum[i] = getResources().getDrawable(R.drawable.n01); break; }
                	}
                }
                
                // The six views take the images in array order, so they show ascending order
                // unless a wrap to 0 during de-duplication moved a value out of place.
                result01view.setBackgroundDrawable(imgNum[0]);
                result02view.setBackgroundDrawable(imgNum[1]);
                result03view.setBackgroundDrawable(imgNum[2]);
                result04view.setBackgroundDrawable(imgNum[3]);
                result05view.setBackgroundDrawable(imgNum[4]);
                result06view.setBackgroundDrawable(imgNum[5]);
               
            } else { // 작동 2. 이름, 생년월일 입력이 잘못된 경우 (미입력포함)
               Toast.makeText(SS_MyLottoActivity.this, "이름이나 생일을 잘못 입력하셨습니다.", Toast.LENGTH_SHORT).show();
            }
         break;
         }
       }
       
   } // 버튼이벤트 리스너
   
   /**
    * Each message first enqueues the next, so the handler keeps running on the main thread until
    * the finish branch removes the queued message. Progress grows by 4 up to 300, by 5 up to 600
    * and by 4 after that: from 0 it reaches 304 after 76 steps, 604 after 60 more and 992 after 97
    * more, and the next message shows Layout4. The bar's maximum must be above 990 or the finish
    * branch is never reached.
    */
   Handler mTimer = new Handler() 
   {
     @Override
     public void handleMessage(Message msg) {
        mTimer.sendEmptyMessage(0);
       
        if(getmilli() < 100)
        {
           if(prog.getProgress() > 990)
           {
              // removeMessages drops the message sent at the top of this same call, which is what
              // stops the loop.
              mTimer.removeMessages(0);               
              Layout1.setVisibility(View.INVISIBLE);Layout2.setVisibility(View.INVISIBLE);Layout3.setVisibility(View.INVISIBLE);Layout4.setVisibility(View.VISIBLE);
           }
           else if(prog.getProgress() > 600) 
           {
              // Set on every step past 600, and the name is read from yourname, which btnclick
              // sets.
              progtext.setText(yourname+"과 어울리는 번호를 추출중입니다..");
              prog.incrementProgressBy(4);
           }
           else if(prog.getProgress() > 300) 
           {
              progtext.setText("생일을 알고리즘에 적용중입니다..");
              prog.incrementProgressBy(5);
           }
           else
           {
              prog.incrementProgressBy(4);
           }
         }   
     }
     
  };
  /**
   * Gives the milliseconds since mBaseTime modulo 1000 in hundredths of a second, a value from 0
   * to 99 when the difference is not negative; a 12345 ms difference gives 345 / 10 = 34.
   */
  long getmilli()
  {
     long now = SystemClock.elapsedRealtime();
         return (now - mBaseTime) % 1000 / 10;
  }
   
   /**
    * Sets up the ad view found in the inflated layout: client id, refresh interval, no ad cache,
    * no animation, and placement along the bottom. The two listeners only write log lines for
    * failed and loaded ads.
    */
   void CallAd() {
   AdamView = (AdView) findViewById(R.id.adview); 
   
   //적용할 클라이언트 ID를 바꿔주는 부분입니다. 
   AdamView.setClientId(AdamAppCode);
   
   AdamView.setRequestInterval(20); // 새로이 접속할 시간 설정 
   AdamView.setAdCache(false); // 광고 캐시 설정 
   AdamView.setAnimationType(AdView.AnimationType.NONE); // 에드엘런 광고 하기 애니메이션 
   AdamView.setVisibility(View.VISIBLE);
      
   RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( 
         RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT); 
   // ALIGN_PARENT_BOTTOM takes effect only when the ad view's parent is a RelativeLayout.
   params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); 
   AdamView.setLayoutParams(params); // 속성창 설정들 입력 메소드
   
   AdamView.setOnAdFailedListener(new AdView.OnAdFailedListener() { 
    @Override 
    public void OnAdFailed(AdError Error, String msg) { 
     Log.d("!!!!!", " ! Adam 호출 실패  :: Errorno : " +Error + ", errMsg : " + msg); 
    } 
   }); 
//   애드앨런 에러나 성공 로그 출력 부분. 광고 로딩 성공여부 로그를 출력 
   AdamView.setOnAdLoadedListener(new AdView.OnAdLoadedListener() { 
    @Override 
    public void OnAdLoaded() { 
     Log.d("!!!!!", " ! Adam 호출 성공!!"); 
    } 
   }); 
}
 
   /**
    * Destroys the ad view and clears the field so the null check prevents a second destroy.
    */
   @Override   
   public void onDestroy() {    
    super.onDestroy();  
    if (AdamView != null) {   
     AdamView.destroy();   
     AdamView = null;  
    } 
   } 
   
   /**
    * Writes bm as a JPEG at quality 100 to /sdcard/SampleStudio/<filename>.jpg, creating the
    * folder first if it is missing. filename must be set before this is called. An IOException
    * is logged, and false is returned.
    */
   private boolean screenshot(Bitmap bm) {
        
          try { 
           String mPath ="/sdcard/SampleStudio" ;

                 File path = new File (mPath); 

                 // The result of mkdirs is not checked; if the folder still does not exist, the
                 // FileOutputStream below throws FileNotFoundException, an IOException, which is
                 // caught.
                 if (path.isDirectory() == false)

                	   {

                	    path.mkdirs(); 

                	   } 
            FileOutputStream out = new FileOutputStream("/sdcard/SampleStudio/"+filename+".jpg");

            // compress writes the bitmap from the drawing cache, so the caller must capture bm
            // before the view changes.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out); 
            out.close();

            // Asks the media scanner to pick up the new image for the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,      Uri.fromFile(new File("/sdcard/SampleStudio/"+filename+".jpg"))));
            return true;

           } catch (IOException e) {
               Log.d("FileNotFoundException:", e.getMessage());
               return false;
           } 
         }

   /**
    * Hands every activity result to the Facebook SDK so that a login started from LoginButton can
    * complete and fire the session listeners.
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      mFacebook.authorizeCallback(requestCode, resultCode, data);
   }
   
   
   /**
    * Intercepts only the Back key to show the same exit dialog as the exit menu item. Every key
    * returns false and super.onKeyDown is not called.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(SS_MyLottoActivity.this).setMessage("다른 재미있는 Acme Apps의 앱을 시도해 보시겠습니까?")
            .setPositiveButton("아니요, 종료하겠습니다.",       
                  new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int whichButton) {
                        System.exit(0);
                     }
                  })
                  .setNegativeButton("네, 시도해보겠습니다.",       
                    new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int whichButton) {
                         Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://moreapps.example/moreapplink.php"));                  
                          startActivity(intent);                    
                       }
                    }).show();
      }
      return false;
   }    
   
   /*
    * Callback reporting the result of the Facebook login.
    */
   public class SampleAuthListener implements SessionEvents.AuthListener {

      /**
       * Mirrors the session check in onCreate: a successful login shows the upload and post
       * buttons.
       */
      public void onAuthSucceed() {
         mText.setText("로그인 하셨습니다! ");
         mUploadButton.setVisibility(View.VISIBLE);
         mPostButton.setVisibility(View.VISIBLE);
      }

      /**
       * Shows the error text and leaves the buttons in their current state.
       */
      public void onAuthFail(String error) {      
         mText.setText("로그인 실패 : " + error);
      }
   }

   /*
    * The Callback for notifying the application when log out
    * starts and finishes.
    */
   public class SampleLogoutListener implements SessionEvents.LogoutListener {
      public void onLogoutBegin() { 
         mText.setText("로그아웃 중입니다.");
      }
      
      /**
       * Hides the upload and post buttons again; the delete button is not changed here.
       */
      public void onLogoutFinish() {
         mText.setText("로그아웃 성공!");
         mUploadButton.setVisibility(View.INVISIBLE);
         mPostButton.setVisibility(View.INVISIBLE);

      }
   }

/*
    * Callback for the photo upload
    */
   public class SampleUploadListener extends BaseRequestListener {

      /**
       * Called from the request's worker thread, so the UI change goes through runOnUiThread.
       * Util.parseJson is used only for its exceptions, and its return value is discarded.
       */
      public void onComplete(final String response, final Object state) {
         try {
            Util.parseJson(response);
            
            SS_MyLottoActivity.this.runOnUiThread(new Runnable (){
               public void run() {
                  mText.setText("결과 올리기 성공!\n사진첩에서 확인하세요.");
               }
            });
         
         } catch (JSONException e) {
            Log.w("SS_AfterJobActivity", "JSON Error in response");
            // Both parse failures and Facebook error replies end in the same failure text.
            showUploadFailed();
         } catch (FacebookError e) {
            Log.w("SS_AfterJobActivity", "Facebook Error: " + e.getMessage());
            showUploadFailed();
         }      
      }

      /**
       * Posts the failure text to the UI thread, because it is called from the worker thread.
       */
      void showUploadFailed() {
         SS_MyLottoActivity.this.runOnUiThread(new Runnable (){
            public void run() {
               mText.setText("결과 올리기 실패!");
            }
         });
      }
   }
   
   public class SampleDialogListener extends BaseDialogListener {
           
      /**
       * A post_id is present only when the feed dialog actually published. Each new post rebinds
       * the delete button to its own postId, so the button deletes the most recent post.
       */
      public void onComplete(Bundle values) {        
         final String postId = values.getString("post_id");
         if (postId != null) {
            Log.d("SS_AfterJobActivity", "Dialog Success! post_id=" + postId);
            // The reply to this request is not inspected; WallPostRequestListener shows the
            // success text whenever the request completes.
            mAsyncRunner.request(postId, new WallPostRequestListener());
            
            mDeleteButton.setOnClickListener(new View.OnClickListener() {
               public void onClick(View v) {
                  mAsyncRunner.request(postId, new Bundle(), "DELETE",
                        new WallPostDeleteListener(), null);
               }
            });
            
            mDeleteButton.setVisibility(View.VISIBLE);
         } else {
            Log.d("SS_AfterJobActivity", "No wall post made");
         }
      }
      
   }
   
   public class WallPostRequestListener extends BaseRequestListener {
      /**
       * Ignores the response body and only shows the success text on the UI thread.
       */
      public void onComplete(final String response, final Object state) {
         SS_MyLottoActivity.this.runOnUiThread(new Runnable() {
            public void run() {
            	mText.setText("담벼락에 글쓰기 성공!");
            }
         });
      }
   }
 
   public class WallPostDeleteListener extends BaseRequestListener {
      public void onComplete(final String response, final Object state) {
         // Only the exact response text "true" counts as a deleted post; any other reply is only
         // logged, and the delete button stays visible.
         if (response.equals("true")) {
            Log.d("SS_AfterJobActivity", "Successfully deleted wall post");
            SS_MyLottoActivity.this.runOnUiThread(new Runnable() {
               public void run() {
                  mDeleteButton.setVisibility(View.INVISIBLE);
                  mText.setText("최근 담벼락 글 삭제  성공!");
               }
            });
         } else {
            Log.d("SS_AfterJobActivity", "Could not delete wall post");
         }
      }
   }
   
}
