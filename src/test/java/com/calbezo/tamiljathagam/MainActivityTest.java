/*
 * Robolectric tests of MainActivity, the birth-details form. Tests fill the fields through submit,
 * which clicks the form's button; a found place shows up as the next started activity, and a
 * failure shows up as a toast. The expected coordinates and the unknown place follow the town
 * table in PlaceGeocoderShadow, so only towns in that table resolve.
 */
package com.calbezo.tamiljathagam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
  /**
   * Runs create, start and resume, so the network check and any dialog happen before the test code
   * runs.
   */
  private MainActivity start()
  {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }
  
  /**
   * Every call overwrites all five text fields, including ones a prior case left filled; gender
   * and time keep whatever the radio group and spinners already hold.
   */
  private void submit(MainActivity activity, String name, String day, String month, String year, String city)
  {
    ((EditText)activity.findViewById(R.id.name_edittext)).setText(name);
    ((EditText)activity.findViewById(R.id.day_edittext)).setText(day);
    ((EditText)activity.findViewById(R.id.month_edittext)).setText(month);
    ((EditText)activity.findViewById(R.id.year_edittext)).setText(year);
    ((AutoCompleteTextView)activity.findViewById(R.id.city_com)).setText(city);
    activity.findViewById(R.id.btn_for_webview).performClick();
  }
  
  // Waits for the background lookup to answer on the main thread.
  private Intent awaitLookup(MainActivity activity) throws InterruptedException
  {
    // Stops at the first started activity (a found place) or the first toast (a failed lookup),
    // and gives up after 200 rounds of 25 ms; null means no screen was opened.
    for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++)
    {
      shadowOf(Looper.getMainLooper()).idle();
      Intent started = shadowOf(activity).getNextStartedActivity();
      if (started != null)
      {
        return started;
      }
      Thread.sleep(25);
    }
    return null;
  }
  
  @Test
  public void formShowsItsFields()
  {
    MainActivity activity = start();
    assertEquals("Tamil Jathagam", activity.getSupportActionBar().getTitle().toString());
    // 24 hours and 60 minutes and seconds, so a spinner's position equals its value, which the
    // lookup test relies on when it selects 6, 30 and 15.
    assertEquals(24, ((Spinner)activity.findViewById(R.id.spinner_hr)).getCount());
    assertEquals(60, ((Spinner)activity.findViewById(R.id.spinner_min)).getCount());
    assertEquals(60, ((Spinner)activity.findViewById(R.id.spinner_sec)).getCount());
    // -1 means no button is checked, so the form must start with a gender chosen.
    assertTrue(((RadioGroup)activity.findViewById(R.id.gender_radio_gro)).getCheckedRadioButtonId() != -1);
    AutoCompleteTextView city = (AutoCompleteTextView)activity.findViewById(R.id.city_com);
    assertEquals(1, city.getThreshold());
    assertEquals(activity.getResources().getStringArray(R.array.city_list).length, city.getAdapter().getCount());
  }
  
  @Test
  public void offlineShowsDialogWhoseOkFinishes()
  {
    ConnectivityManager connectivity = (ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    // With no active network, NetworkUtils.isNetworkAvailable would report false before the
    // activity is created.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    MainActivity activity = start();
    AlertDialog dialog = (AlertDialog)ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Internet Connection Not Found !!!", titleOf(dialog));
    assertFalse(shadowOf(dialog).isCancelable());
    // Offline, the submit button gets no click listener, so the form cannot be sent.
    assertFalse(activity.findViewById(R.id.btn_for_webview).hasOnClickListeners());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
  }
  
  @Test
  public void formChecksReportTheFirstFailureAndFocusItsField()
  {
    MainActivity activity = start();
    // Next calendar year is a year the check must reject, so this case stays valid whatever year
    // the test runs in.
    String nextYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
    // Each row is name, day, month, year, city, the field expected to take focus and the end of
    // the toast text, and each row breaks just one field.
    Object[][] cases = {
      { "", "1", "1", "1990", "Madurai", R.id.name_edittext, "Please enter your name" },
      { "Ravi", "", "1", "1990", "Madurai", R.id.day_edittext, "Please enter Date of Birth" },
      { "Ravi", "1", "", "1990", "Madurai", R.id.month_edittext, "Please enter Date of Month" },
      { "Ravi", "1", "1", "", "Madurai", R.id.year_edittext, "Please enter Date of Year" },
      { "Ravi", "1", "1", "1990", "", R.id.city_com, "Please enter Place of Birth" },
      { "Ravi", "32", "1", "1990", "Madurai", R.id.day_edittext, "Please enter Date of Birth 1 to 31" },
      { "Ravi", "0", "1", "1990", "Madurai", R.id.day_edittext, "Please enter Date of Birth 1 to 31" },
      { "Ravi", "1", "13", "1990", "Madurai", R.id.month_edittext, "Please enter Date of Month 1 to 12" },
      { "Ravi", "1", "0", "1990", "Madurai", R.id.month_edittext, "Please enter Date of Month 1 to 12" },
      { "Ravi", "1", "1", nextYear, "Madurai", R.id.year_edittext, "Please enter Valid Date of Year" },
    };
    for (Object[] c : cases)
    {
      View field = activity.findViewById((Integer)c[5]);
      // Moves focus away from the field under test first, so isFocused below proves the activity
      // moved it there; for the city row, focus goes to the name field instead.
      activity.findViewById(field.getId() == R.id.city_com ? R.id.name_edittext : R.id.city_com).requestFocus();
      submit(activity, (String)c[0], (String)c[1], (String)c[2], (String)c[3], (String)c[4]);
      assertTrue((String)c[6], ShadowToast.getTextOfLatestToast().endsWith((String)c[6]));
      assertTrue((String)c[6], field.isFocused());
    }
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
  
  @Test
  public void foundPlaceOpensJathagamWithAllDetails() throws InterruptedException
  {
    MainActivity activity = start();
    ((Spinner)activity.findViewById(R.id.spinner_hr)).setSelection(6);
    ((Spinner)activity.findViewById(R.id.spinner_min)).setSelection(30);
    ((Spinner)activity.findViewById(R.id.spinner_sec)).setSelection(15);
    // Lower-case madurai still resolves because the town table matches names ignoring case; the
    // city extra keeps the text as typed, and latitude and longitude come from the lookup.
    submit(activity, "Ravi", "5", "8", "1990", "madurai");
    Intent intent = awaitLookup(activity);
    assertNotNull(intent);
    assertEquals(City_search.class.getName(), intent.getComponent().getClassName());
    // Exactly eleven extras, so an added or dropped extra fails even when the named ones match;
    // the hour is 06 because spinner position 6 holds a two-digit value.
    assertEquals(11, intent.getExtras().size());
    String[][] extras = {
      { "str_name_edittext", "Ravi" }, { "str_gender", "Male" }, { "str_day_edittext", "5" },
      { "str_month_edittext", "8" }, { "str_year_edittext", "1990" }, { "str_spinner_hr", "06" },
      { "str_spinner_min", "30" }, { "str_spinner_sec", "15" }, { "str_lati", "9.9252" },
      { "str_long", "78.1198" }, { "str_city_com", "madurai" },
    };
    for (String[] extra : extras)
    {
      assertEquals(extra[0], extra[1], intent.getStringExtra(extra[0]));
    }
  }
  
  @Test
  public void unknownPlaceIsReported() throws InterruptedException
  {
    MainActivity activity = start();
    // Atlantis is not in the town table, so the lookup answers with no address and a toast appears
    // instead of City_search.
    submit(activity, "Ravi", "5", "8", "1990", "Atlantis");
    assertNull(awaitLookup(activity));
    assertEquals("Please enter valid Place of Birth", ShadowToast.getTextOfLatestToast());
  }
  
  private String titleOf(Dialog dialog)
  {
    // Reads the title from the appcompat alert layout's alertTitle view, which works through a
    // plain Dialog reference.
    return ((TextView)dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
  }
  
  private MainActivity openExitDialogAndClick(int buttonId)
  {
    MainActivity activity = start();
    // Back on the form opens an exit dialog instead of closing, which the asserts that follow
    // confirm.
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Tamil Jathagam", titleOf(dialog));
    assertTrue(((TextView)dialog.findViewById(R.id.textView2)).getText().toString().startsWith("Tamil Jathagam  "));
    dialog.findViewById(buttonId).performClick();
    return activity;
  }
  
  @Test
  public void exitDialogButtons()
  {
    // Share alone leaves the activity running; rate, feedback and exit each finish it.
    MainActivity activity = openExitDialogAndClick(R.id.share_btn);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The share intent sits inside the chooser as EXTRA_INTENT; its text ends with the package id,
    // which shows that MainActivity set appPackageName.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.calbezo.tamiljathagam"));
    assertFalse(activity.isFinishing());
    
    activity = openExitDialogAndClick(R.id.rate_us_btn);
    assertEquals("market://details?id=com.calbezo.tamiljathagam", shadowOf(activity).getNextStartedActivity().getDataString());
    assertTrue(activity.isFinishing());
    
    activity = openExitDialogAndClick(R.id.feedback_btn);
    Intent mail = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:", mail.getDataString());
    assertTrue(activity.isFinishing());
    
    activity = openExitDialogAndClick(R.id.app_exit_btn);
    assertTrue(activity.isFinishing());
  }
}
