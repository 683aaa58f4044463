/*
 * Collects a person's name, gender, birth date, time and place, checks them, turns the place into
 * coordinates and hands everything to City_search. onCreate stops with a dialog when there is no
 * network. Otherwise it binds the form, fills the three time spinners from array resources and
 * gives the city box suggestions from a city list. The button listener copies the inputs into
 * fields, validates them in a fixed order and on success calls GeocodingHelper.locateAddress.
 * AddressHandler reads those same fields when the coordinates arrive and starts City_search with
 * them as extras. The back key opens a dialog with exit, feedback, rate and share actions.
 */
package com.calbezo.tamiljathagam;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class MainActivity
  extends BaseActivity
  implements View.OnClickListener
{
  AutoCompleteTextView cityAutoComplete;
  EditText dayEditText;
  /**
   * These String fields hold the inputs read on the latest button press. AddressHandler reads them
   * later, so they must be set before locateAddress runs.
   */
  String day;
  EditText monthEditText;
  String month;
  EditText nameEditText;
  String name;
  Button webviewButton;
  EditText yearEditText;
  String year;
  Spinner hourSpinner;
  String hourValue;
  Spinner minuteSpinner;
  String minuteValue;
  Spinner secondSpinner;
  String secondValue;
  String latitude;
  String longitude;
  String city;
  private RadioGroup genderRadioGroup;
  private RadioButton genderRadioButton;
  String gender;
  
  @Override
  public void onClick(View view) {}
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    setSupportActionBar(findViewById(R.id.toolbar));
    initScreen();
    // The early return happens before any view is bound and before the button gets a listener, so
    // the form can't be submitted. Pressing OK finishes the activity.
    if (!NetworkUtils.isNetworkAvailable(this))
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("Internet Connection Not Found !!!");
      // Because the dialog is not cancelable, the back key can't dismiss it and OK is the only way
      // out.
      builder.setCancelable(false);
      builder.setMessage("Please check your Mobile/Tab Internet connection and then try again");
      builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
      {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
          finish();
        }
      });
      builder.show();
      return;
    }
    nameEditText = findViewById(R.id.name_edittext);
    dayEditText = findViewById(R.id.day_edittext);
    monthEditText = findViewById(R.id.month_edittext);
    yearEditText = findViewById(R.id.year_edittext);
    genderRadioGroup = findViewById(R.id.gender_radio_gro);
    hourSpinner = findViewById(R.id.spinner_hr);
    ArrayAdapter<CharSequence> hourAdapter = ArrayAdapter.createFromResource(this, R.array.hr_list, R.layout.spinner_item);
    hourAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    hourSpinner.setAdapter(hourAdapter);
    minuteSpinner = findViewById(R.id.spinner_min);
    ArrayAdapter<CharSequence> minuteAdapter = ArrayAdapter.createFromResource(this, R.array.min_list, R.layout.spinner_item);
    minuteAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    minuteSpinner.setAdapter(minuteAdapter);
    secondSpinner = findViewById(R.id.spinner_sec);
    // The seconds spinner reuses the minutes list, min_list.
    ArrayAdapter<CharSequence> secondAdapter = ArrayAdapter.createFromResource(this, R.array.min_list, R.layout.spinner_item);
    secondAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
    secondSpinner.setAdapter(secondAdapter);
    cityAutoComplete = findViewById(R.id.city_com);
    String[] cities = getResources().getStringArray(R.array.city_list);
    ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_auto, cities);
    // With a threshold of 1, suggestions appear after the first typed character.
    cityAutoComplete.setThreshold(1);
    cityAutoComplete.setAdapter(cityAdapter);
    webviewButton = findViewById(R.id.btn_for_webview);
    webviewButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        name = nameEditText.getText().toString();
        day = dayEditText.getText().toString();
        month = monthEditText.getText().toString();
        year = yearEditText.getText().toString();
        city = cityAutoComplete.getText().toString();
        hourValue = hourSpinner.getSelectedItem().toString();
        minuteValue = minuteSpinner.getSelectedItem().toString();
        secondValue = secondSpinner.getSelectedItem().toString();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int checkedId = genderRadioGroup.getCheckedRadioButtonId();
        // The gender is the label text of whichever radio button is checked in the group.
        genderRadioButton = findViewById(checkedId);
        gender = genderRadioButton.getText().toString();
        // Each failing branch sets focusField, so the single requestFocus at the end moves the
        // cursor to the field at fault. The city branch and the success branch return early
        // instead.
        EditText focusField;
        // The checks run in order and only the first failure is reported: empty name, empty day,
        // month, year or city, then the day range, then the month range, then a year later than
        // the current one.
        if (nameEditText.getText().toString().length() == 0)
        {
          Toast.makeText(getApplicationContext(), "\u0baa\u0bc6\u0baf\u0bb0\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0b9f\u0bb5\u0bc1\u0bae\u0bcd...Please enter your name", Toast.LENGTH_LONG).show();
          focusField = nameEditText;
        }
        else if (dayEditText.getText().toString().length() == 0)
        {
          Toast.makeText(getApplicationContext(), "\u0baa\u0bbf\u0bb1\u0ba8\u0bcd\u0ba4 \u0ba4\u0bc7\u0ba4\u0bbf\u0baf\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0b9f\u0bb5\u0bc1\u0bae\u0bcd...Please enter Date of Birth", Toast.LENGTH_LONG).show();
          focusField = dayEditText;
        }
        else if (monthEditText.getText().toString().length() == 0)
        {
          Toast.makeText(getApplicationContext(), "\u0baa\u0bbf\u0bb1\u0ba8\u0bcd\u0ba4 \u0bae\u0bbe\u0ba4\u0ba4\u0bcd\u0ba4\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0b9f\u0bb5\u0bc1\u0bae\u0bcd...Please enter Date of Month", Toast.LENGTH_LONG).show();
          focusField = monthEditText;
        }
        else if (yearEditText.getText().toString().length() == 0)
        {
          Toast.makeText(getApplicationContext(), "\u0baa\u0bbf\u0bb1\u0ba8\u0bcd\u0ba4 \u0b86\u0ba3\u0bcd\u0b9f\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0b9f\u0bb5\u0bc1\u0bae\u0bcd...Please enter Date of Year", Toast.LENGTH_LONG).show();
          focusField = yearEditText;
        }
        else if (cityAutoComplete.getText().toString().length() == 0)
        {
          Toast.makeText(getApplicationContext(), "\u0baa\u0bbf\u0bb1\u0ba8\u0bcd\u0ba4 \u0b87\u0b9f\u0ba4\u0bcd\u0ba4\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bbf\u0b9f\u0bb5\u0bc1\u0bae\u0bcd...Please enter Place of Birth", Toast.LENGTH_LONG).show();
          cityAutoComplete.requestFocus();
          return;
        }
        else if ((Integer.parseInt(day) >= 32) || (Integer.parseInt(day) == 0))
        {
          Toast.makeText(getApplicationContext(), "Please enter Date of Birth 1 to 31", Toast.LENGTH_LONG).show();
          focusField = dayEditText;
        }
        else if ((Integer.parseInt(month) >= 13) || (Integer.parseInt(month) == 0))
        {
          Toast.makeText(getApplicationContext(), "Please enter Date of Month 1 to 12", Toast.LENGTH_LONG).show();
          focusField = monthEditText;
        }
        else if (Integer.parseInt(year) <= currentYear)
        {
          GeocodingHelper.locateAddress(city, getApplicationContext(), new AddressHandler());
          return;
        }
        else
        {
          Toast.makeText(getApplicationContext(), "Please enter Valid Date of Year", Toast.LENGTH_LONG).show();
          focusField = yearEditText;
        }
        focusField.requestFocus();
      }
    });
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      beforeClose();
      // Stored in the inherited appPackageName field before any button in the dialog can be
      // pressed.
      appPackageName = getApplicationContext().getPackageName();
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      // The layout is inflated with no parent because the dialog attaches it through setView.
      View dialogView = getLayoutInflater().inflate(R.layout.custom_layout, null);
      // A transparent background, so only the dialog frame shows behind the custom layout.
      dialogView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      builder.setTitle(getString(R.string.app_name));
      builder.setIcon(R.mipmap.ic_launcher);
      builder.setView(dialogView);
      Button exitButton = dialogView.findViewById(R.id.app_exit_btn);
      Button feedbackButton = dialogView.findViewById(R.id.feedback_btn);
      Button rateButton = dialogView.findViewById(R.id.rate_us_btn);
      Button shareButton = dialogView.findViewById(R.id.share_btn);
      ((TextView)dialogView.findViewById(R.id.textView2)).append("  செயலியை பயன்படுத்தியதற்கு நன்றி...");
      AlertDialog dialog = builder.create();
      shareButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          shareApp();
        }
      });
      exitButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          exitApp();
        }
      });
      // Feedback and rate call finish after their action, while share and exit call no finish
      // here.
      feedbackButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          sendFeedback();
          finish();
        }
      });
      rateButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          rateApp();
          finish();
        }
      });
      dialog.show();
    }
    // False is returned for the back key too, so the event is reported as not consumed even after
    // the dialog opens.
    return false;
  }
  
  // Receives "latitude,longitude" from GeocodingHelper and opens the result screen
  private class AddressHandler
    extends Handler
  {
    /**
     * This handler is created inside the button's click listener, so the no-argument constructor
     * ties it to the main thread's Looper. handleMessage therefore runs on that thread, where the
     * Toast and startActivity are called.
     */
    private AddressHandler() {}
    
    @Override
    public void handleMessage(Message message)
    {
      // Any what other than 1 is handled the same way as a null address.
      String address = message.what != 1 ? null : message.getData().getString("address");
      if (address == null)
      {
        Toast.makeText(MainActivity.this.getApplicationContext(), "Please enter valid Place of Birth", Toast.LENGTH_LONG).show();
        return;
      }
      // For example, "13.08,80.27" splits into latitude "13.08" and longitude "80.27".
      String[] parts = address.split(",");
      latitude = parts[0];
      longitude = parts[1];
      // These extra keys must match the ones City_search reads in onCreate.
      Intent intent = new Intent(MainActivity.this, City_search.class);
      intent.putExtra("str_name_edittext", name);
      intent.putExtra("str_gender", gender);
      intent.putExtra("str_day_edittext", day);
      intent.putExtra("str_month_edittext", month);
      intent.putExtra("str_year_edittext", year);
      intent.putExtra("str_spinner_hr", hourValue);
      intent.putExtra("str_spinner_min", minuteValue);
      intent.putExtra("str_spinner_sec", secondValue);
      intent.putExtra("str_lati", latitude);
      intent.putExtra("str_long", longitude);
      intent.putExtra("str_city_com", city);
      startActivity(intent);
    }
  }
}
