/*
 * Shows a web page with the birth chart for the details that MainActivity passes in. onCreate
 * reads the eleven intent extras into fields and builds a query URL on a base address decoded from
 * a string resource. It then loads that URL into a WebView with JavaScript enabled.
 * PageWebViewClient shows the shared progress dialog when a page starts loading and hides it when
 * the page finishes. On a load error it shows a blank page and a toast. The back key and up
 * navigation both call beforeClose and then finish.
 */
package com.calbezo.tamiljathagam;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class City_search
  extends BaseActivity
  implements View.OnClickListener
{
  /**
   * Each of these is set once in onCreate from an extra that MainActivity sets, and any of them is
   * null if that extra was absent.
   */
  String birthCity;
  String birthDay;
  String birthHour;
  String birthMinute;
  String birthMonth;
  String birthSecond;
  String birthYear;
  String gender;
  String latitude;
  String longitude;
  /**
   * PageWebViewClient shows and hides this dialog as pages load, and onDestroy dismisses it so its
   * window does not outlive the activity.
   */
  ProgressDialog progressDialog;
  String userName;
  WebView webView;
  
  /**
   * The decoded bytes become text in the platform default charset. Input that is not valid Base64
   * throws IllegalArgumentException.
   */
  public static String decodeBase64(String encoded)
  {
    return new String(Base64.decode(encoded, Base64.DEFAULT));
  }
  
  @Override
  public boolean onSupportNavigateUp()
  {
    beforeClose();
    finish();
    // Returning true tells the support library that up navigation was handled here.
    return true;
  }
  
  @Override
  public void onClick(View view) {}
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.city_search);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    initScreen();
    Intent intent = getIntent();
    userName = intent.getStringExtra("str_name_edittext");
    gender = intent.getStringExtra("str_gender");
    birthDay = intent.getStringExtra("str_day_edittext");
    birthMonth = intent.getStringExtra("str_month_edittext");
    birthYear = intent.getStringExtra("str_year_edittext");
    birthHour = intent.getStringExtra("str_spinner_hr");
    birthMinute = intent.getStringExtra("str_spinner_min");
    birthSecond = intent.getStringExtra("str_spinner_sec");
    latitude = intent.getStringExtra("str_lati");
    longitude = intent.getStringExtra("str_long");
    birthCity = intent.getStringExtra("str_city_com");
    webView = findViewById(R.id.webview01);
    progressDialog = new ProgressDialog(this);
    progressDialog.setTitle("Getting Your Jathagam");
    progressDialog.setMessage("Loading...");
    progressDialog.setCanceledOnTouchOutside(false);
    // With cancelling off, only onPageFinished or onDestroy can take the dialog away, not the back
    // key or a touch outside it.
    progressDialog.setCancelable(false);
    progressDialog.setIndeterminate(false);
    // The dialog starts hidden, and onPageStarted shows it once the loadUrl call at the end of
    // onCreate begins.
    progressDialog.hide();
    webView.setWebViewClient(new PageWebViewClient());
    // Returning true marks each page console message as handled, so it is not passed on to the
    // default logging.
    webView.setWebChromeClient(new WebChromeClient()
    {
      @Override
      public boolean onConsoleMessage(ConsoleMessage consoleMessage)
      {
        return true;
      }
    });
    // Scripts on the loaded page run only with this setting on.
    webView.getSettings().setJavaScriptEnabled(true);
    // Values are encoded for the query, so spaces, "&", "=" and "#" stay inside their field. An
    // extra that was not supplied appears as the text "null".
    String url = decodeBase64(getBaseContext().getString(R.string.base_url)) + "?name=" + Uri.encode(userName) + "&gender=" + Uri.encode(gender) + "&city=" + Uri.encode(birthCity) + "&longi=" + Uri.encode(longitude) + "&lati=" + Uri.encode(latitude) + "&day=" + Uri.encode(birthDay) + "&month=" + Uri.encode(birthMonth) + "&year=" + Uri.encode(birthYear) + "&hr=" + Uri.encode(birthHour) + "&min=" + Uri.encode(birthMinute) + "&sec=" + Uri.encode(birthSecond) + "&key=YOUR_API_KEY";
    webView.loadUrl(url);
  }
  
  @Override
  protected void onDestroy()
  {
    progressDialog.dismiss();
    super.onDestroy();
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      beforeClose();
      finish();
    }
    // Other keys get no handling here, and false reports the event as not consumed.
    return false;
  }
  
  /**
   * Drives the shared progressDialog from page load events and keeps followed links inside this
   * WebView.
   */
  public class PageWebViewClient
    extends WebViewClient
  {
    public PageWebViewClient() {}
    
    @Override
    public void onPageFinished(WebView view, String url)
    {
      super.onPageFinished(view, url);
      progressDialog.hide();
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
      // The dialog is shown for every load, including links followed through
      // shouldOverrideUrlLoading.
      progressDialog.show();
      super.onPageStarted(view, url, favicon);
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
      super.onReceivedError(view, errorCode, description, failingUrl);
      // Loading about:blank replaces the failed page. That load also goes through onPageStarted
      // and onPageFinished, so the dialog ends up hidden again.
      view.loadUrl("about:blank");
      Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
      // The link is loaded here and true is returned, so every followed link stays in this WebView
      // instead of going to another app.
      view.loadUrl(url);
      return true;
    }
  }
}
