/*
 * Robolectric tests of City_search, the screen that shows the chart page in a WebView: each test
 * starts it with the eleven extras the form sends, then checks the loaded address, the progress
 * dialog, error handling and closing.
 */
package com.calbezo.tamiljathagam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CitySearchTest
{
  /**
   * Runs full start-up with fixed sample details; the first test's expected query is built from
   * these exact values, so change both together.
   */
  private City_search start()
  {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), City_search.class)
      .putExtra("str_name_edittext", "Ravi").putExtra("str_gender", "Male")
      .putExtra("str_day_edittext", "5").putExtra("str_month_edittext", "8").putExtra("str_year_edittext", "1990")
      .putExtra("str_spinner_hr", "06").putExtra("str_spinner_min", "30").putExtra("str_spinner_sec", "15")
      .putExtra("str_lati", "9.9252").putExtra("str_long", "78.1198").putExtra("str_city_com", "Madurai");
    return Robolectric.buildActivity(City_search.class, intent).setup().get();
  }
  
  @Test
  public void loadsJathagamPageForTheDetails()
  {
    City_search activity = start();
    WebView webView = (WebView)activity.findViewById(R.id.webview01);
    // The query order is name, gender, city, longi, lati, then date and time, so the assert also
    // fails if the parameters are built in another order.
    assertEquals("http://localhost:8080/jathagam?name=Ravi&gender=Male&city=Madurai&longi=78.1198&lati=9.9252"
      + "&day=5&month=8&year=1990&hr=06&min=30&sec=15&key=YOUR_API_KEY", shadowOf(webView).getLastLoadedUrl());
    assertTrue(webView.getSettings().getJavaScriptEnabled());
  }
  
  @Test
  public void progressShowsWhileLoadingAndLinksStayInside()
  {
    City_search activity = start();
    WebView webView = activity.webView;
    WebViewClient client = shadowOf(webView).getWebViewClient();
    client.onPageStarted(webView, "http://localhost:8080/next", null);
    assertTrue(activity.progressDialog.isShowing());
    client.onPageFinished(webView, "http://localhost:8080/next");
    assertFalse(activity.progressDialog.isShowing());
    // Returning true and loading the link in the same WebView keeps navigation inside the app.
    assertTrue(client.shouldOverrideUrlLoading(webView, "http://localhost:8080/link"));
    assertEquals("http://localhost:8080/link", shadowOf(webView).getLastLoadedUrl());
  }
  
  @Test
  public void loadErrorShowsBlankPageAndToast()
  {
    City_search activity = start();
    // -2 is WebViewClient.ERROR_HOST_LOOKUP; the client must answer with a blank page and the
    // toast checked below.
    shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, -2, "offline", "http://localhost:8080/jathagam");
    assertEquals("about:blank", shadowOf(activity.webView).getLastLoadedUrl());
    assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
  }
  
  @Test
  public void upArrowAndBackKeyClose()
  {
    City_search activity = start();
    assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
    assertTrue(activity.isFinishing());
    // A new activity is needed because the first one is already finishing after the up arrow.
    activity = start();
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue(activity.isFinishing());
  }
}
