/*
 * Shared base for the app's screens: protected helpers that manage the soft keyboard and hand off
 * to other apps to share, rate or mail about the app. The share and rate links read
 * appPackageName, which this class never sets, so a subclass must assign it first.
 */
package com.calbezo.tamiljathagam;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class BaseActivity
  extends AppCompatActivity
{
  String appPackageName;
  
  // Keeps the soft keyboard hidden when the screen opens, so the whole screen shows first.
  protected void initScreen()
  {
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }
  
  // Hides the soft keyboard if it is up.
  protected void beforeClose()
  {
    View focused = getCurrentFocus();
    // Without a focused view there is no window token to close the keyboard against.
    if (focused != null)
    {
      ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }
  }
  
  protected void shareApp()
  {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + appPackageName);
    startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
  }
  
  protected void rateApp()
  {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
  }
  
  protected void sendFeedback()
  {
    // ACTION_SENDTO with a bare mailto URI offers only mail apps and leaves the recipient empty.
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
    startActivity(intent);
  }
  
  protected void exitApp()
  {
    finishAffinity();
  }
}
